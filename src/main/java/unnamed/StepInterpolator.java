/*
 * Maps animation progress onto steps of given lengths: each finished step adds 1/stepCount, and
 * the unfinished step adds its elapsed part over totalDuration.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class StepInterpolator implements TimeInterpolator {
    public int stepCount;  // number of steps
    public int[] stepDurations;  // durations of the steps
    public int totalDuration;  // total length of all steps

    @Override
    public final float getInterpolation(float time) {
        // Adding 0.5 before the cast rounds to the nearest duration unit.
        int currentDuration = (int) (time * this.totalDuration + 0.5f);
        int totalSteps;
        for (totalSteps = 0; totalSteps < this.stepCount; totalSteps++) {
            int stepDuration = this.stepDurations[totalSteps];
            if (currentDuration < stepDuration) {
                break;
            }
            currentDuration -= stepDuration;
        }
        // Example: durations {100, 300}, total 400, time 0.5 gives 200, one step passed with 100
        // left, so 1/2 + 100/400 = 0.75.
        return (float) totalSteps / this.stepCount +
                (totalSteps < this.stepCount ? (float) currentDuration / this.totalDuration : 0.0f);
    }
}
