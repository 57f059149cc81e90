package unnamed;

/**
 * Forgets a released service: kind holds the registry, drawer the service's connection.
 */
public class ServiceReleaseTask {
    public static class Registry {
        public final BoundServiceMap entries = new BoundServiceMap();
    }

    public final Registry kind;
    public final ConnectionBase drawer;

    public ServiceReleaseTask(Registry kind, ConnectionBase drawer) {
        this.kind = kind;
        this.drawer = drawer;
    }
}
