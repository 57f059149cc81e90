package unnamed;

/**
 * Holds the result target that events posted through it are delivered to.
 */
public final class ViewHolderHost {
    public final TargetHolder panel;

    /**
     * The panel is fixed for the host's life.
     */
    public ViewHolderHost(TargetHolder panel) {
        this.panel = panel;
    }
}
