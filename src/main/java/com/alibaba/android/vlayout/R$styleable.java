/*
 * Pairs the RecyclerView attribute array with index constants that give each attribute's position
 * in it.
 */
package com.alibaba.android.vlayout;

public final class R$styleable {
  /**
   * The index constants below point into this array, so inserting or reordering entries shifts
   * every index after the change.
   */
  public static int[] RecyclerView = {
  0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301f2,
  0x7f0301f3, 0x7f0301f4, 0x7f0301f5, 0x7f0301f6,
  0x7f0302ae, 0x7f0303f6, 0x7f030437, 0x7f030442
  };

  public static int RecyclerView_android_clipToPadding = 0x00000001;

  public static int RecyclerView_android_descendantFocusability = 0x00000002;

  public static int RecyclerView_android_orientation = 0x00000000;

  public static int RecyclerView_fastScrollEnabled = 0x00000003;

  public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;

  public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;

  public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;

  public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;

  /**
   * Index 8 selects 0x7f0302ae, the same value as layoutManager in this package's R$attr.
   */
  public static int RecyclerView_layoutManager = 0x00000008;

  public static int RecyclerView_reverseLayout = 0x00000009;

  public static int RecyclerView_spanCount = 0x0000000a;

  public static int RecyclerView_stackFromEnd = 0x0000000b;

  private R$styleable() {}
}
