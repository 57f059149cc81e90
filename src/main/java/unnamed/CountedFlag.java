/*
 * Holds a fixed count and enabled flag, plus an offset that stays mutable after construction.
 */
package unnamed;

public final class CountedFlag {
  public final boolean enabled;
  public final int count;
  public int offset;

  public CountedFlag(int count, int offset, boolean isFlagSet) {
    this.count = count;
    this.enabled = isFlagSet;
    this.offset = offset;
  }
}
