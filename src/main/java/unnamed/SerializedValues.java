package unnamed;

import java.io.Serializable;

public final class SerializedValues implements Serializable {
    private static final long serialVersionUID = 0;
    final SerializableMap map;

    public SerializedValues(SerializableMap serializableMap) {
        this.map = serializableMap;
    }

    /**
     * Deserialization yields the map's keySet() (MapKeySetView's serialized form), not this wrapper.
     */
    public Object readResolve() {
        return this.map.keySet();
    }
}
