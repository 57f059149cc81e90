package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * File names for cached downloads: the MD5 of the source key in lower-case hex.
 */
public final class CacheNames {

    private CacheNames() {
    }

    public static String nameFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so the 16 digest bytes give a 32-character name.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Without MD5, the decimal hashCode is used instead; it can be negative and collides
            // more often.
            return String.valueOf(key.hashCode());
        }
    }
}
