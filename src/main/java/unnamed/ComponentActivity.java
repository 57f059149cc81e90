package unnamed;

/**
 * The app's ComponentActivity. callSuperOnBackPressed runs the platform back handling for an
 * activity, the fallback when no back callback took the press.
 */
public class ComponentActivity extends androidx.activity.ComponentActivity {

    public static void callSuperOnBackPressed(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Package-private bridge that lets the static helper reach super.onBackPressed from outside an
     * override.
     */
    void superOnBackPressed() {
        super.onBackPressed();
    }
}
