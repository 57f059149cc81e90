package unnamed;

import android.media.AudioDeviceInfo;

/**
 * An audio output device the app asked for.
 */
public final class DeviceInfo {
    /**
     * Fixed at construction; a different device needs a new DeviceInfo.
     */
    public final AudioDeviceInfo audioDeviceInfo;

    public DeviceInfo(AudioDeviceInfo audioDeviceInfo) {
        this.audioDeviceInfo = audioDeviceInfo;
    }
}
