package unnamed;

import java.io.Serializable;

public final class SerializedValues implements Serializable {
    private static final long serialVersionUID = 0;
    final SerializableMap map;

    public SerializedValues(SerializableMap serializableMap) {
        this.map = serializableMap;
    }

    /**
     * Deserialization yields the map's values() collection, not this wrapper object.
     */
    public Object readResolve() {
        return this.map.values();
    }
}
