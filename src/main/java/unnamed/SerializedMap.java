/*
 * Wraps a map for serialization: writeExternal writes a zero flag byte, the entry count and then
 * each key followed by its value. readExternal reads the same layout back into a MapBuilder.
 * readResolve then returns the built map in place of the wrapper, so deserializing yields the map
 * itself.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public final class SerializedMap implements Externalizable {
    private static final long serialVersionUID = 0;
    public static final Placeholder Companion = new Placeholder();
    /**
     * Externalizable interface.
     */
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        DialogHelper.checkNotNullParameter(input, "input");
        byte flags = input.readByte();
        // Any flag byte other than the single 0 that writeExternal writes is rejected.
        if (flags != 0) throw new InvalidObjectException(
                SelectorHelper.concat(flags, "Unsupported flags value: "));
        else {
            int size = input.readInt();
            // A negative count is rejected before MapBuilder is sized with it; zero yields an
            // empty built map.
            if (size < 0) throw new InvalidObjectException("Illegal size value: " + size + ".");
            else {
                MapBuilder builder = new MapBuilder(size);

                for (int i = 0; i < size; ++i) {
                    // The key is read before the value, the same order in which writeExternal
                    // writes them.
                    builder.put(input.readObject(), input.readObject());
                }
                this.map = builder.build();
            }
        }
    }

    /**
     * Externalizable interface.
     */
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        DialogHelper.checkNotNullParameter(output, "output");
        output.writeByte(0);
        // Example: a two-entry map is written as byte 0, int 2, key1, value1, key2, value2.
        output.writeInt(this.map.size());

        for (Map.Entry<?, ?> element : this.map.entrySet()) {
            output.writeObject(element.getKey());
            output.writeObject(element.getValue());
        }
    }

    /**
     * Stores a map reference.
     */
    private Map<?, ?> map;

    /**
     * Replaces this object with the wrapped map after deserialization.
     */
    private final Object readResolve() {
        return this.map;
    }

    /**
     * Constructor required for Externalizable.
     */
    public SerializedMap() {
        this(EmptyMapFactory.create());
    }

    public SerializedMap(Map<?, ?> map) {
        DialogHelper.checkNotNullParameter(map, "map");
        this.map = map;
    }
}
