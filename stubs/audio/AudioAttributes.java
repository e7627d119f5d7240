// Stand-in for the media player library's audio attributes.
package audio;

public final class AudioAttributes implements media.Bundleable {
    public final int contentType, flags, usage, allowedCapturePolicy, spatializationBehavior;

    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy,
            int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
