// Stand-in for the media player library's device info.
package media;

public final class DeviceInfo implements Bundleable {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
