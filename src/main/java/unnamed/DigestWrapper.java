package unnamed;

import java.security.MessageDigest;

/**
 * A {@link Hasher} that wraps a {@link MessageDigest} instance.
 */
public final class DigestWrapper implements Hasher {

  /**
   * getBuffer returns this same instance on every call, so callers share it.
   */
  public final HashBuffer scratch = new HashBuffer();
  public final MessageDigest digest;

  public DigestWrapper(MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final HashBuffer getBuffer() {
    return scratch;
  }
}
