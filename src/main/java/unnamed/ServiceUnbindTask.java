package unnamed;

/**
 * Forgets an unbound service: kind holds the registry, drawer the service's connection.
 */
public class ServiceUnbindTask {
    public final ServiceReleaseTask.Registry kind;
    public final ConnectionBase drawer;

    public ServiceUnbindTask(ServiceReleaseTask.Registry kind, ConnectionBase drawer) {
        this.kind = kind;
        this.drawer = drawer;
    }
}
