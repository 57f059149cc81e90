package unnamed;

import com.github.tvbox.osc.bean.Doh;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one value for the tasks that share it; the statics read the selected DNS-over-HTTPS
 * provider.
 */
public final class TaggedHolder {

    /**
     * Public and mutable: every task sharing this instance sees a new value.
     */
    public Object value;

    public TaggedHolder(Object value) {
        this.value = value;
    }

    /** Index of the selected provider in the provider list; 0 is the system resolver. */
    public static int getSelectedDohIndex() {
        // An unset preference reads as 0, the system resolver.
        return Hawk.get("doh_url", 0);
    }

    /** The selected provider, or the system resolver when the index is out of range. */
    public static Doh getSelectedDoh() {
        List<Doh> list = Hawk.get("doh_json", new ArrayList<Doh>());
        int index = getSelectedDohIndex();
        // Index 0, negatives and indexes past the list give a new System entry with an empty url
        // and list, e.g. index 3 with two providers.
        if (index > 0 && index < list.size()) {
            return list.get(index);
        }
        return new Doh("System", "", new ArrayList<>());
    }
}
