package unnamed;

/**
 * Forgets a released service: its connection leaves the registry.
 */
public class ServiceReleaseTask {
    /**
     * The holder of bound connections; release and unbind tasks share this same type.
     */
    public static class Registry {
        public final BoundServiceMap entries = new BoundServiceMap();
    }

    public final Registry registry;
    public final ConnectionBase connection;

    public ServiceReleaseTask(Registry registry, ConnectionBase connection) {
        this.registry = registry;
        this.connection = connection;
    }
}
