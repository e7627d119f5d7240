// Stand-in for the background-work library's constraint tracker.
package trackers;

public class ConstraintTracker {
    public Object currentState;
}
