package unnamed;

/**
 * Makes objects of a class. create makes nothing by default.
 */
public interface InstanceFactory {

    /**
     * Every other default ends here, so overriding this one method serves all four entry points.
     */
    default ConstructedObject create(Class cls) {
        return null;
    }

    default ConstructedObject createWithExtras(Class cls, InstanceExtras extras) {
        return create(cls);
    }

    default ConstructedObject newInstance(Class cls) {
        return create(cls);
    }

    default ConstructedObject create(Class cls, InstanceArgs extras) {
        return create(cls);
    }
}
