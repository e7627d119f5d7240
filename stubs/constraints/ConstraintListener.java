// Stand-in for the background-work library's constraint listener.
package constraints;

public interface ConstraintListener {
    void onConstraintChanged(Object state);
}
