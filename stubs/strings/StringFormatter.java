// Stand-in for a compiler-made string concatenation helper: appends the parts to the builder.
package strings;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
