package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the data of one load; cleanup closes what loadData opened.
 */
public abstract class BaseFetcher {
    public InputStream data;

    public abstract InputStream open() throws IOException;

    public InputStream loadData() throws IOException {
        // A second loadData without cleanup replaces data and leaves the earlier stream open.
        data = open();
        return data;
    }

    public void cleanup() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that fails to close
            }
            data = null;
        }
    }
}
