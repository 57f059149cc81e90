package unnamed;

/**
 * Signature reading before API 28 (GET_SIGNATURES).
 */
public final class SignatureReaderLegacy extends SignatureReader {
}
