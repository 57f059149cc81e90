package unnamed;

/**
 * The app's ComponentActivity. access$001 runs the platform back handling for an activity, the
 * fallback when no back callback took the press.
 */
public class ComponentActivity extends androidx.activity.ComponentActivity {

    public static void access$001(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    void superOnBackPressed() {
        super.onBackPressed();
    }
}
