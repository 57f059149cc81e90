package unnamed;

/**
 * Marks one request of a ResultSink; a result handed in with an older token is dropped.
 */
public final class ResultToken {
}
