package unnamed;

/**
 * Forgets an unbound service: its connection leaves the registry.
 */
public class ServiceUnbindTask {
    public final ServiceReleaseTask.Registry registry;
    public final ConnectionBase connection;

    /**
     * Takes the same registry type as ServiceReleaseTask, so both act on one map.
     */
    public ServiceUnbindTask(ServiceReleaseTask.Registry registry, ConnectionBase connection) {
        this.registry = registry;
        this.connection = connection;
    }
}
