package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an OnBackPressedDispatcher receiver. Invoking it calls updateEnabledCallbacks
 * on that receiver.
 */
public final class UpdateCallbackFunction extends ReceiverFunctionReference implements Function0 {

    public UpdateCallbackFunction(Object receiver) {
        super(0, receiver, androidx.activity.OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeUpdate();
        // invoke must return an Object, so a fixed value is returned after the call.
        return ModeDispatcher.MODE_18;
    }

    public final void invokeUpdate() {
        ((androidx.activity.OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
    }

    // Served androidx.activity keeps updateEnabledCallbacks non-public, so in this class the name
    // androidx.activity.OnBackPressedDispatcher stands for this type: a receiver that has it.
    public static final class androidx {
        public static final class activity {
            public interface OnBackPressedDispatcher {
                void updateEnabledCallbacks();
            }
        }
    }
}
