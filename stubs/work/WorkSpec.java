// Stand-in for the background-work library's work spec.
package work;

public final class WorkSpec {
    public static final int INITIAL_VALUE = 0;

    public static final class WorkInfoPojo {
    }
}
