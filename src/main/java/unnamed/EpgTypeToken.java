package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the stored EPG URL history.
 */
class EpgTypeToken extends TypeToken<ArrayList<String>> {
}
