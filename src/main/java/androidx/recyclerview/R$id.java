/*
 * Holds one static integer resource ID, with the same value as vlayout's R$id.
 */
package androidx.recyclerview;

public final class R$id {
  public static int item_touch_helper_previous_elevation = 0x7f09013f;

  private R$id() {}
}
