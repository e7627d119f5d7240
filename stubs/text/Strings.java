// Stand-in for the shared helpers' string helpers.
package text;

public final class Strings {
    /** The string's length plus extra, for sizing a builder. */
    public static int addLength(String s, int extra) {
        return s.length() + extra;
    }
}
