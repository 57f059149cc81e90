package unnamed;

import com.orhanobut.hawk.Hawk;

/**
 * Decoder choice of the player settings dialog; stored as ijk_codec for the IJK player (type 1)
 * and as exo_codec otherwise.
 */
public final class DecodeListener implements OptionChoiceCallback {
    public int playType;

    @Override
    public void onResult(int position, Object value) {
        // Any play type other than 1 goes to exo_codec.
        if (playType == 1) {
            // The cast fails when the value is not a String.
            Hawk.put("ijk_codec", (String) value);
        } else {
            Hawk.put("exo_codec", (String) value);
        }
    }

    @Override
    public String describe(Object value) {
        return (String) value;
    }
}
