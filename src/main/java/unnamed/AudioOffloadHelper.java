/*
 * Asks the platform AudioManager whether the given format and attributes can be played with
 * offload, and turns the answer into an OffloadMode. An unsupported answer returns NONE; any other
 * answer builds one from an enabled OffloadConfig carrying the caller's gapless flag.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import androidx.annotation.DoNotInline;

public abstract class AudioOffloadHelper {
    @DoNotInline
    public static OffloadMode createOffloadMode(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean gapless) {
        int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);
        if (playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_NOT_SUPPORTED) {
            return OffloadMode.NONE;
        }
        OffloadConfig config = new OffloadConfig();
        config.enabled = true;
        // This stays false whenever BinarySearcher.sdkInt is 32 or below, even if gapless offload
        // is reported; above 32 it is true only for the gapless-supported answer.
        config.supportsOffload = BinarySearcher.sdkInt > 32 
            ? playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED 
            : false;
        config.gapless = gapless;
        return config.build();
    }
}
