package unnamed;

/**
 * An easing curve named by a spec string: "identity" (the straight line) unless a subclass reads
 * another spec. getDiff is the slope of the curve at x.
 */
public class Interpolator {
    /**
     * The names getInterpolator maps to fixed cubic curves.
     */
    public static final String[] NAMED = {"standard", "accelerate", "decelerate", "linear"};
    public String curveSpec = "identity";

    /** The curve for a spec: "cubic(x1, y1, x2, y2)", one of NAMED, or the identity. */
    public static Interpolator getInterpolator(String spec) {
        if (spec == null) {
            // A null spec yields no curve at all, not the identity.
            return null;
        }
        // Any spec that starts with cubic is handed to CubicBezierInterpolator, which reads its
        // numbers.
        if (spec.startsWith("cubic")) {
            return new CubicBezierInterpolator(spec);
        }
        switch (spec) {
            case "standard":
                return new CubicBezierInterpolator("cubic(0.4, 0.0, 0.2, 1)");
            case "accelerate":
                return new CubicBezierInterpolator("cubic(0.4, 0.05, 0.8, 0.7)");
            case "decelerate":
                return new CubicBezierInterpolator("cubic(0.0, 0.0, 0.2, 0.95)");
            case "linear":
                return new CubicBezierInterpolator("cubic(1, 1, 0, 0)");
            default:
                // Unknown names fall back to the straight line, whose curveSpec is identity.
                return new Interpolator();
        }
    }

    public double getInterpolation(double x) {
        return x;
    }

    public double getDiff(double x) {
        // The slope of y = x is 1 everywhere.
        return 1.0;
    }

    @Override
    public String toString() {
        return curveSpec;
    }
}
