/*
 * Maps an input in [0,1] to an output along a cubic Bézier curve whose endpoints are fixed at
 * (0,0) and (1,1). The constructor parses the two control points from the text between the
 * parentheses of curveSpec. Both public methods first invert x(t) by bisection, then work on a
 * small secant around the t they find.
 */
package unnamed;

public final class CubicBezierInterpolator extends Interpolator {
    public final double p1;
    public final double p2;
    public final double p3;
    public final double p4;

    /**
     * Reads four comma-separated numbers inside parentheses, such as "(0.25, 0.1, 0.25, 1)", as
     * (p1, p2) and (p3, p4). A missing comma or a missing closing parenthesis makes substring or
     * parseDouble throw.
     */
    public CubicBezierInterpolator(String curveSpec) {
        this.curveSpec = curveSpec;
        int open = curveSpec.indexOf('(');
        int comma1 = curveSpec.indexOf(',', open);
        p1 = Double.parseDouble(curveSpec.substring(open + 1, comma1).trim());
        int comma2 = curveSpec.indexOf(',', comma1 + 1);
        p2 = Double.parseDouble(curveSpec.substring(comma1 + 1, comma2).trim());
        int comma3 = curveSpec.indexOf(',', comma2 + 1);
        p3 = Double.parseDouble(curveSpec.substring(comma2 + 1, comma3).trim());
        int close = curveSpec.indexOf(')', comma3 + 1);
        p4 = Double.parseDouble(curveSpec.substring(comma3 + 1, close).trim());
    }

    public final double sampleCurveX(double t) {
        // Bernstein form 3(1-t)²t·p1 + 3(1-t)t²·p3 + t³. For example, at t = 0.5 this gives
        // 0.375·p1 + 0.375·p3 + 0.125.
        double inv = 1.0 - t;
        double inv3 = 3.0 * inv;
        double first = p1 * (inv * inv3 * t);
        return p3 * (inv3 * t * t) + first + t * t * t;
    }

    public final double sampleCurveY(double t) {
        double inv = 1.0 - t;
        double inv3 = 3.0 * inv;
        double first = p2 * (inv * inv3 * t);
        return p4 * (inv3 * t * t) + first + t * t * t;
    }

    // Slope dy/dx of the curve near the given x, found by bisection on t.
    @Override
    public final double getDiff(double x) {
        double t = 0.5;
        double step = 0.5;
        // Thirteen halvings bring the step to about 6.1e-5; the slope is then the secant between t
        // ± step.
        while (step > 1.0E-4) {
            double val = sampleCurveX(t);
            step *= 0.5;
            if (val < x) {
                t += step;
            } else {
                t -= step;
            }
        }
        double t0 = t - step;
        double x0 = sampleCurveX(t0);
        double t1 = t + step;
        double x1 = sampleCurveX(t1);
        double y0 = sampleCurveY(t0);
        double y1 = sampleCurveY(t1);
        return (y1 - y0) / (x1 - x0);
    }

    @Override
    public final double getInterpolation(double input) {
        if (input <= 0.0) {
            return 0.0;
        }
        if (input >= 1.0) {
            return 1.0;
        }
        // The bisection assumes x(t) increases with t, which holds when p1 and p3 lie in [0,1].
        // Six halvings bring the step to 0.0078125; the result is then linearly interpolated
        // between t ± step.
        double t = 0.5;
        double step = 0.5;
        while (step > 0.01) {
            double val = sampleCurveX(t);
            step *= 0.5;
            if (val < input) {
                t += step;
            } else {
                t -= step;
            }
        }
        double t0 = t - step;
        double x0 = sampleCurveX(t0);
        double t1 = t + step;
        double x1 = sampleCurveX(t1);
        double y0 = sampleCurveY(t0);
        double y1 = sampleCurveY(t1);
        return y0 + (input - x0) * (y1 - y0) / (x1 - x0);
    }
}
