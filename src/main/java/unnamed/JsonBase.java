package unnamed;

import com.google.gson.JsonObject;

/**
 * A JSON object with a flag saying whether it came complete.
 */
public abstract class JsonBase {
    public final JsonObject value;
    public final boolean flag;

    public JsonBase(JsonObject value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
