/*
 * Records a preferred output device on an audio target and pushes it straight to the target's
 * listener and audio track. The target must actually be a DeviceHolder, and a non-null device must
 * be an AudioDeviceInfo, or the casts throw.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioDeviceHelper {
    @DoNotInline
    public static void setPreferredDevice(AudioTarget audioTarget, @Nullable Object device) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) device;
        DeviceHolder deviceHolder = (DeviceHolder) audioTarget;
        // A null device clears the stored request, so the listener gets null and the track gets a
        // null DeviceInfo.
        deviceHolder.requestedDeviceInfoV23 = audioDeviceInfo == null ? null : new DeviceInfo(audioDeviceInfo);
        AudioListener audioListener = deviceHolder.audioListener;
        if (audioListener != null) {
            audioListener.onAudioDeviceChanged(audioDeviceInfo);
        }
        AudioTrack audioTrack = deviceHolder.audioTrack;
        if (audioTrack != null) {
            AudioTrackHelper.setOutputDevice(audioTrack, deviceHolder.requestedDeviceInfoV23);
        }
    }
}
