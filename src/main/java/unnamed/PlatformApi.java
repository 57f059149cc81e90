/*
 * Static wrappers that each forward one Android framework call. They cover MediaDrm listeners,
 * placement of LayerDrawable layer 1, the storage write permission check, building and writing an
 * AudioTrack, and PlaybackParams, adding fixed constants where shown.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDrm;
import android.media.PlaybackParams;
import android.view.Gravity;

import com.github.tvbox.osc.base.App;

import java.nio.ByteBuffer;

public abstract class PlatformApi {
    public static void setKeyStatusListener(MediaDrm mediaDrm, DrmKeyStatusListener listener) {
        mediaDrm.setOnKeyStatusChangeListener(listener, null);
    }

    public static void setLayerGravity(LayerDrawable layerDrawable) {
        // Only layer index 1 is centred; other layers keep their gravity.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int w, int h) {
        layerDrawable.setLayerSize(1, w, h);
    }

    public static int checkWritePermission(App context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the app context.
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static int writeBuffer(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes, long timestamp) {
        // This is a non-blocking write with a timestamp. It returns the number of bytes written,
        // which can be fewer than sizeInBytes, even 0, when the track buffer is full, or a
        // negative error code.
        return audioTrack.write(audioData, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder setTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static PlaybackParams setAudioFallbackMode(PlaybackParams playbackParams) {
        // FAIL mode makes unsupported speed or pitch settings fail instead of being muted or
        // played unchanged.
        return playbackParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo preferredDevice) {
        audioTrack.setPreferredDevice(preferredDevice);
    }

    public static void getKeyId(MediaDrm.KeyStatus keyStatus) {
        keyStatus.getKeyId();
    }

    public static void setExpirationListener(MediaDrm mediaDrm, ExpirationListener listener) {
        mediaDrm.setOnExpirationUpdateListener(listener, null);
    }

    public static void getStatusCode(MediaDrm.KeyStatus keyStatus) {
        keyStatus.getStatusCode();
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }
}
