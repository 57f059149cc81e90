package unnamed;

/**
 * Makes objects of a class. createMapper makes nothing by default.
 */
public interface InstanceFactory {

    default ConstructedObject createMapper(Class cls) {
        return null;
    }

    default ConstructedObject createMapperWithExtras(Class cls, MapperExtras extras) {
        return createMapper(cls);
    }

    default ConstructedObject newInstance2(Class cls) {
        return createMapper(cls);
    }

    default ConstructedObject create(Class cls, MapperArg extras) {
        return createMapper(cls);
    }
}
