/*
 * Holds per-frame numeric arrays plus a configuration and a helper reference as public fields,
 * with no behavior of its own.
 */
package unnamed;

public final class FrameData
{
    public double[] positions;
    public float[] velocities;
    public float[] weights;
    public float[] offsets;
    public float[] scales;
    public DialogHelper holder;
    public double[] times;
    public double[] ranges;
    public FrameConfig config;
}
