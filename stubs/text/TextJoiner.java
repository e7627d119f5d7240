// Stand-in for a compiler-made string concatenation helper: appends two parts to the builder.
package text;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
