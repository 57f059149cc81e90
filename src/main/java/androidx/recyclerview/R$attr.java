/*
 * Maps RecyclerView attribute names to static integer resource IDs, in a class the private
 * constructor keeps from being instantiated.
 */
package androidx.recyclerview;

public final class R$attr {
  /**
   * Except recyclerViewStyle, these values fill indices 3 to 11 of the RecyclerView styleable
   * array, in field order.
   */
  public static int fastScrollEnabled = 0x7f0301f2;
  public static int fastScrollHorizontalThumbDrawable = 0x7f0301f3;
  public static int fastScrollHorizontalTrackDrawable = 0x7f0301f4;
  public static int fastScrollVerticalThumbDrawable = 0x7f0301f5;
  public static int fastScrollVerticalTrackDrawable = 0x7f0301f6;
  public static int layoutManager = 0x7f0302ae;
  public static int recyclerViewStyle = 0x7f0303f0;
  public static int reverseLayout = 0x7f0303f6;
  public static int spanCount = 0x7f030437;
  public static int stackFromEnd = 0x7f030442;

  private R$attr() {}
}
