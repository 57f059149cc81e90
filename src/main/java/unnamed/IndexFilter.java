/*
 * Callback that decides, for each integer index, whether to accept it.
 */
package unnamed;

public interface IndexFilter
{
    boolean accept(final int index);
}
