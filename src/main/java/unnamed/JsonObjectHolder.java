/*
 * Wraps a Gson JsonObject and a flag, handing both unchanged to JsonBase.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class JsonObjectHolder extends JsonBase {

    public JsonObjectHolder(final JsonObject value, final boolean flag) {
        super(value, flag);
    }
}
