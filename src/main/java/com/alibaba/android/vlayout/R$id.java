/*
 * Holds two static resource IDs; the private constructor blocks instantiation.
 */
package com.alibaba.android.vlayout;

public final class R$id {
  public static int item_touch_helper_previous_elevation = 0x7f09013f;

  public static int tag_layout_helper_bg = 0x7f0902c9;

  private R$id() {}
}
