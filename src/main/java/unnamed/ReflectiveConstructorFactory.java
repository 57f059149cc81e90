/*
 * Creates objects by reflection through a type's declared no-argument constructor, and create goes
 * straight to newInstance. A missing constructor, a failed instantiation or a denied access
 * becomes a RuntimeException naming the type. The outer catch passes every throwable, these
 * included, on unchanged through rethrow, so nothing is wrapped twice.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Builds instances through the type's declared no-arg constructor. args is ignored.
 */
public class ReflectiveConstructorFactory implements InstanceFactory {
    public static ReflectiveConstructorFactory instance;

    @Override
    public ConstructedObject create(Class type, InstanceArgs args) {
        return newInstance(type);
    }

    @Override
    public ConstructedObject newInstance(Class type) {
        Constructor<?> modelConstructor;
        Object modelInstance;

        try {
            try {
                // getDeclaredConstructor also finds non-public constructors, but without
                // setAccessible calling one that is not accessible fails with
                // IllegalAccessException.
                modelConstructor = type.getDeclaredConstructor();
                modelInstance = modelConstructor.newInstance();
                DialogHelper.checkNotNullExpressionValue(modelInstance,
                        "{\n                modelC\u2026wInstance()\n            }");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException("Cannot create an instance of " + type, ex);
            } catch (InstantiationException ex) {
                throw new RuntimeException("Cannot create an instance of " + type, ex);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException("Cannot create an instance of " + type, ex);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
        // The created object must implement ConstructedObject, or this cast throws
        // ClassCastException.
        return (ConstructedObject) modelInstance;
    }

    // Rethrows any throwable, including undeclared checked ones, unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown without the
        // checked-exception rule applying. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
