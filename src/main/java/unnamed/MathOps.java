package unnamed;

/**
 * Declares long arithmetic, a readiness check, a count, and wrapping a value into a CallResult.
 */
public interface MathOps {
  long sum(long a, long b);
  long count();
  boolean isReady();
  long diff(long a, long b);
  long multiply(long a, long b);
  long half(long a);
  CallResult wrap(long a);
  long max(long a, long b);
  long min(long a, long b);
  long negate(long a);
}
