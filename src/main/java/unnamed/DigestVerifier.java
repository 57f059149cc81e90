package unnamed;

import java.security.MessageDigest;

/**
 * Checks data against a digest, and reports the limits of what it can check.
 */
public interface DigestVerifier {

    /**
     * keySpec is typed Object; each implementation decides what it holds.
     */
    void verifyDigest(byte[] data, Object keySpec, MessageDigest digest);

    long getLimit();

    long getMaxSize();
}
