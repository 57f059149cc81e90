package unnamed;

import android.media.AudioTrack;

/**
 * An audio output: its track (once created), the device asked for and who hears of changes.
 */
public class DeviceHolder implements AudioTarget {
    /**
     * Null until a track is created; check before use.
     */
    public AudioTrack audioTrack;
    public DeviceInfo requestedDeviceInfoV23;
    public AudioListener audioListener;
}
