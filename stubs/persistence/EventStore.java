// Stand-in for the event transport's event store.
package persistence;

public final class EventStore {
    public static final transport.Encoding DEFAULT_ENCODING = new transport.Encoding("proto");

    public interface Function {
        Object apply(Object input);
    }
}
