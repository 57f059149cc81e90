package unnamed;

import com.github.tvbox.osc.base.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads the source of a JavaScript module by name: an http(s) URL, an "assets://" path or a
 * local file path. A module that cannot be read gives "".
 */
public final class ScriptSourceHolder {
    public static final ScriptSourceHolder INSTANCE = new ScriptSourceHolder();

    private ScriptSourceHolder() {
    }

    /**
     * A null name also gives "", because the failure is caught below.
     */
    public String readSource(String moduleName) {
        try {
            if (moduleName.startsWith("http://") || moduleName.startsWith("https://")) {
                String text = OkHttpHelper.fetchText(moduleName, null);
                return text == null ? "" : text;
            }
            if (moduleName.startsWith("assets://")) {
                InputStream in = App.instance.getAssets().open(moduleName.substring(9));
                return AppUtils.readStreamAsString(in);
            }
            String path = moduleName.startsWith("file://") ? moduleName.substring(7) : moduleName;
            File file = new File(path);
            if (file.exists()) {
                return AppUtils.readStreamAsString(new FileInputStream(file));
            }
        } catch (Exception e) {
            // Fetch, open and read failures all end in "".
            e.printStackTrace();
        }
        return "";
    }
}
