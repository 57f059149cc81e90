package androidx.recyclerview;

/**
 * Attributes that can be used with a RecyclerView.
 *
 * @attr name android:orientation
 * @attr name android:clipToPadding
 * @attr name android:descendantFocusability
 * @attr name androidx.recyclerview:layoutManager
 * @attr name androidx.recyclerview:fastScrollVerticalTrackDrawable
 * @attr name androidx.recyclerview:fastScrollVerticalThumbDrawable
 * @attr name androidx.recyclerview:fastScrollHorizontalTrackDrawable
 * @attr name androidx.recyclerview:fastScrollHorizontalThumbDrawable
 * @attr name androidx.recyclerview:fastScrollEnabled
 * @attr name androidx.recyclerview:reverseLayout
 * @attr name androidx.recyclerview:spanCount
 * @attr name androidx.recyclerview:stackFromEnd
 */
public final class R$styleable {
  /**
   * Each RecyclerView_* value is an index into the RecyclerView array, not an attribute ID. For
   * example, index 3 holds 0x7f0301f2, which equals R$attr.fastScrollEnabled.
   */
  public static int RecyclerView_android_clipToPadding = 0x00000001;
  public static int RecyclerView_android_descendantFocusability = 0x00000002;
  /**
   * With no initializer this is 0, the index of the first array entry.
   */
  public static int RecyclerView_android_orientation;
  public static int RecyclerView_fastScrollEnabled = 0x00000003;
  public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
  public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
  public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
  public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
  public static int RecyclerView_layoutManager = 0x00000008;
  public static int RecyclerView_reverseLayout = 0x00000009;
  public static int RecyclerView_spanCount = 0x0000000a;
  public static int RecyclerView_stackFromEnd = 0x0000000b;
  /**
   * Attributes that can be used with a RecyclerView, indexed by the RecyclerView_* constants.
   *
   * @attr name android:orientation
   * @attr name android:clipToPadding
   * @attr name android:descendantFocusability
   * @attr name androidx.recyclerview:layoutManager
   * @attr name androidx.recyclerview:fastScrollVerticalTrackDrawable
   * @attr name androidx.recyclerview:fastScrollVerticalThumbDrawable
   * @attr name androidx.recyclerview:fastScrollHorizontalTrackDrawable
   * @attr name androidx.recyclerview:fastScrollHorizontalThumbDrawable
   * @attr name androidx.recyclerview:fastScrollEnabled
   * @attr name androidx.recyclerview:reverseLayout
   * @attr name androidx.recyclerview:spanCount
   * @attr name androidx.recyclerview:stackFromEnd
   */
  public static int[] RecyclerView = {
  0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301f2,
  0x7f0301f3, 0x7f0301f4, 0x7f0301f5, 0x7f0301f6,
  0x7f0302ae, 0x7f0303f6, 0x7f030437, 0x7f030442
  };

  /**
   * Private constructor: this class only holds static resource data.
   */
  private R$styleable() {}
}
