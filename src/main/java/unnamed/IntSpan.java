/*
 * Describes an integer progression and prints it in Kotlin range notation.
 */
package unnamed;

/**
 * Integers from first to last in steps of step.
 */
public final class IntSpan {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        // A zero step would never advance, so it is refused; first and last are not checked
        // against the step's direction.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        if (step == 1) {
            return first + ".." + last;
        }
        // Negative steps print with downTo and the step's magnitude: IntSpan(10, 1, -2) gives "10
        // downTo 1 step 2", and IntSpan(1, 9, 2) gives "1..9 step 2".
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
