// Stand-in for the GDPR dialog library's enum helper: the kinds of an enum as the ints 1..n.
package enums;

public final class EnumInts {

    /** The position of a kind, counted from 0: one less than its value. */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** The values of an enum of n kinds, 1 to n in order. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
