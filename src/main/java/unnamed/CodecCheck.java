package unnamed;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs and what they support.
 */
public interface CodecCheck {

    MediaCodecInfo getCodecInfo(int index);

    /**
     * The number of codecs reachable through getCodecInfo.
     */
    int getCodecCount();

    boolean supportsCodec(String mime, MediaCodecInfo.CodecCapabilities caps);

    boolean isSecureAvc(String capabilityName, String mime, MediaCodecInfo.CodecCapabilities caps);
}
