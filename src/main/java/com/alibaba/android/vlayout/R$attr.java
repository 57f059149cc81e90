/*
 * Repeats four RecyclerView attribute IDs, with the same values as androidx.recyclerview's R$attr,
 * in a class that cannot be instantiated.
 */
package com.alibaba.android.vlayout;

public final class R$attr {
  public static int layoutManager = 0x7f0302ae;

  public static int reverseLayout = 0x7f0303f6;

  public static int spanCount = 0x7f030437;

  public static int stackFromEnd = 0x7f030442;

  private R$attr() {}
}
