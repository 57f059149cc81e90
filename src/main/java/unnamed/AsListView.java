package unnamed;

import java.util.Map;

/**
 * The keys of a MapKeySetView as a list, read from the map's entry list.
 */
public final class AsListView extends FormatList<Object> {
    public final MapKeySetView keySet;
    public final FormatList entries;

    public AsListView(MapKeySetView keySet, FormatList entries) {
        this.keySet = keySet;
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        // Each entry must be a Map.Entry; any other type throws ClassCastException.
        return ((Map.Entry) entries.get(index)).getKey();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
