// Stand-in for the background-work library's condition.
package state;

public interface Condition {
    boolean isMet();
}
