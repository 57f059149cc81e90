package unnamed;

/**
 * Maps an elapsed-time ratio to an interpolated value and reports completion.
 */
public interface TweenInterpolator {
   boolean isDone();

   float getAmount();

   float getInterpolation(float elapsedTimeRatio);
}
