/*
 * Holds one static integer resource ID; the private constructor blocks instantiation.
 */
package androidx.lifecycle.runtime;

/**
 * Resource IDs.
 */
public final class R$id {
  public static int view_tree_lifecycle_owner = 0x7f0903a7;

  private R$id() {}
}
