/*
 * Animation step contract: start it, then update it with a long value and a float array.
 */
package unnamed;

public interface Tweener
{
    void start();
    
    void update(final long p0, final float[] p1);
}
