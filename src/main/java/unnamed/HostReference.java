package unnamed;

/**
 * Reference to the screen a background task reports to.
 */
public class HostReference {

    /**
     * Tasks reach the screen through host, whose fields may change meanwhile.
     */
    public final HostHolder host;

    public HostReference(HostHolder host) {
        this.host = host;
    }
}
