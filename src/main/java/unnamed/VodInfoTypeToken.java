/*
 * Captures VodInfo as a Gson TypeToken for type-aware JSON conversion.
 */
package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.reflect.TypeToken;

class VodInfoTypeToken extends TypeToken<VodInfo> {
    public VodInfoTypeToken() {}
}
