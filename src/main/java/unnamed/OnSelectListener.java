package unnamed;

/**
 * Single-method callback with no arguments, invoked through onSelected.
 */
public interface OnSelectListener {
    public void onSelected();
}
