package unnamed;

import android.media.AudioDeviceInfo;

/**
 * Told when the preferred audio output device changes (null: the system's choice).
 */
public interface AudioListener {
    void onAudioDeviceChanged(AudioDeviceInfo device);
}
