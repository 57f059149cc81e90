/*
 * Holds a mode, an encrypted flag, a key id and an IV; the arrays are kept as passed in.
 */
package unnamed;

public final class EncryptionInfo {
    public final boolean encrypted;
    public final byte[] iv;
    public final byte[] keyId;
    public final int mode;


    public EncryptionInfo(int mode, boolean encrypted, byte[] keyId, byte[] iv) {
        this.mode = mode;
        this.encrypted = encrypted;
        this.keyId = keyId;
        this.iv = iv;
    }

}
