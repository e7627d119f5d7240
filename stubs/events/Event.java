// Stand-in for the event bus's event.
package events;

public class Event {
}
