// Stand-in for the media player library's thumbs-up rating.
package media;

public final class BooleanRating implements Bundleable {
    public final boolean rated;
    public final boolean value;

    public BooleanRating() {
        rated = false;
        value = false;
    }

    public BooleanRating(boolean value) {
        rated = true;
        this.value = value;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
