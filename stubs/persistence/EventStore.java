// Stand-in for the event transport's event store.
package persistence;

public final class EventStore {
    public interface Function {
        Object apply(Object input);
    }
}
