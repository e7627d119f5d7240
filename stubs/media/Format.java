// Stand-in for the media player library's media format, built from its Builder.
package media;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Collections;
import java.util.List;

import video.ColorInfo;

public final class Format implements Bundleable {
    private static final String[] FIELD_NAMES = {"id", "label", "language", "selection_flags", "role_flags",
            "average_bitrate", "peak_bitrate", "codecs", "metadata", "container_mime_type", "sample_mime_type",
            "max_input_size", "initialization_data", "drm_init_data", "subsample_offset_us", "width", "height",
            "frame_rate", "rotation_degrees", "pixel_width_height_ratio", "projection_data", "stereo_mode",
            "color_info", "channel_count", "sample_rate", "pcm_encoding", "encoder_delay", "encoder_padding",
            "accessibility_channel", "crypto_type"};
    public static final Format DEFAULT = new Format(new Builder());
    public static final app.bundle.Dispatcher CREATOR = app.bundle.Dispatcher.FORMAT_CREATOR;

    public final String id, label, language, codecs, containerMimeType, sampleMimeType;
    public final int selectionFlags, roleFlags, averageBitrate, peakBitrate, maxInputSize, width, height,
            rotationDegrees, stereoMode, channelCount, sampleRate, pcmEncoding, encoderDelay, encoderPadding,
            accessibilityChannel, cryptoType;
    public final float frameRate, pixelWidthHeightRatio;
    public final long subsampleOffsetUs;
    public final Metadata metadata;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;
    public final byte[] projectionData;
    public final ColorInfo colorInfo;

    public Format(Builder b) {
        id = b.id;
        label = b.label;
        // The language is copied as given, while ExoPlayer's Format normalises it with
        // Util.normalizeLanguageCode.
        language = b.language;
        selectionFlags = b.selectionFlags;
        roleFlags = b.roleFlags;
        averageBitrate = b.averageBitrate;
        peakBitrate = b.peakBitrate;
        codecs = b.codecs;
        metadata = b.metadata;
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        maxInputSize = b.maxInputSize;
        initializationData = b.initializationData == null ? Collections.<byte[]>emptyList() : b.initializationData;
        drmInitData = b.drmInitData;
        subsampleOffsetUs = b.subsampleOffsetUs;
        width = b.width;
        height = b.height;
        frameRate = b.frameRate;
        // Rotation, pixel ratio and encoder delay and padding are copied as they are, while
        // ExoPlayer's Format turns -1 (NO_VALUE) in them into 0, 1, 0 and 0.
        rotationDegrees = b.rotationDegrees;
        pixelWidthHeightRatio = b.pixelWidthHeightRatio;
        projectionData = b.projectionData;
        stereoMode = b.stereoMode;
        colorInfo = b.colorInfo;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        pcmEncoding = b.pcmEncoding;
        encoderDelay = b.encoderDelay;
        encoderPadding = b.encoderPadding;
        accessibilityChannel = b.accessibilityChannel;
        cryptoType = b.cryptoType;
    }

    /** Names each field of the bundle form, by its index. */
    public static String keyForField(int field) {
        // Gives a field name and throws for an index past 29, unlike ExoPlayer's Format, which
        // gives the index in base 36, as BooleanRating and DeviceInfo here do.
        return FIELD_NAMES[field];
    }

    public static final class Builder {
        public String id, label, language, codecs, containerMimeType, sampleMimeType;
        public int selectionFlags, roleFlags, averageBitrate = -1, peakBitrate = -1, maxInputSize = -1, width = -1,
                height = -1, rotationDegrees, stereoMode = -1, channelCount = -1, sampleRate = -1, pcmEncoding = -1,
                encoderDelay, encoderPadding, accessibilityChannel = -1, cryptoType;
        public float frameRate = -1f, pixelWidthHeightRatio = 1f;
        public long subsampleOffsetUs = Long.MAX_VALUE;
        public Metadata metadata;
        public List<byte[]> initializationData;
        public DrmInitData drmInitData;
        public byte[] projectionData;
        public ColorInfo colorInfo;
    }
}
