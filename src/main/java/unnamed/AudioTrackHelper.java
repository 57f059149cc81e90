package unnamed;

import android.media.AudioTrack;

/**
 * AudioTrack calls of API 23+.
 */
public final class AudioTrackHelper {
    private AudioTrackHelper() {
    }

    /** Routes the track to the device, or back to the default output when null. */
    public static void setOutputDevice(AudioTrack audioTrack, DeviceInfo deviceInfo) {
        // setPreferredDevice needs API 23; null clears the preferred device.
        audioTrack.setPreferredDevice(deviceInfo == null ? null : deviceInfo.audioDeviceInfo);
    }
}
