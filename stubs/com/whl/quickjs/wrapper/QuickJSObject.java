// Stand-in for quickjs-wrapper's QuickJSObject (com.whl.quickjs, not served): a JavaScript object
// seen from Java; here it keeps its properties in a map, and calls bound Java methods.
package com.whl.quickjs.wrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class QuickJSObject {

    private final QuickJSContext context;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public QuickJSObject(QuickJSContext context) {
        this.context = context;
    }

    public QuickJSContext getContext() {
        return context;
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public String getString(String name) {
        Object value = properties.get(name);
        return value == null ? null : value.toString();
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void release() {
        properties.clear();
    }

    /**
     * Calls a Java method bound into a script: the script's arguments are fitted to the method's
     * parameter types (numbers of any kind to the declared number type, missing ones as null or
     * zero), and the method's result is returned.
     */
    public static Object 宝盒完全免费(Method method, Object target, Object[] args) {
        Class<?>[] types = method.getParameterTypes();
        Object[] actual = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = args != null && i < args.length ? args[i] : null;
            actual[i] = fit(types[i], arg);
        }
        try {
            method.setAccessible(true);
            return method.invoke(target, actual);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new QuickJSException("Java method " + method.getName() + " failed: " + cause, cause);
        } catch (IllegalAccessException e) {
            throw new QuickJSException("Java method " + method.getName() + " is not accessible", e);
        }
    }

    private static Object fit(Class<?> type, Object arg) {
        if (type.isPrimitive()) {
            if (type == boolean.class) {
                return arg instanceof Boolean ? arg : Boolean.FALSE;
            }
            Number n = arg instanceof Number ? (Number) arg : 0;
            if (type == int.class) return n.intValue();
            if (type == long.class) return n.longValue();
            if (type == double.class) return n.doubleValue();
            if (type == float.class) return n.floatValue();
            if (type == short.class) return n.shortValue();
            if (type == byte.class) return n.byteValue();
            if (type == char.class) return (char) n.intValue();
            return arg;
        }
        if (arg instanceof Number && !type.isInstance(arg)) {
            Number n = (Number) arg;
            if (type == Integer.class) return n.intValue();
            if (type == Long.class) return n.longValue();
            if (type == Double.class) return n.doubleValue();
            if (type == Float.class) return n.floatValue();
        }
        if (type == String.class && arg != null && !(arg instanceof String)) {
            return arg.toString();
        }
        return arg;
    }
}
