package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A temporary file of the local web server, created in a directory and tracked under a key until
 * it is deleted.
 */
public final class TempFile {

    public final File file;

    public final String key;

    public TempFile(File dir) throws IOException {
        // The file gets a unique name in dir. A null dir uses the system temp directory.
        this.file = File.createTempFile("NanoHTTPD-", "", dir);
        this.key = this.file.getAbsolutePath();
        // Registered under its absolute path, which is the key find looks it up by.
        TempFileRegistry.track(this.key, this);
    }

    /**
     * Each call truncates the file. The caller closes the stream.
     */
    public OutputStream open() throws IOException {
        return new FileOutputStream(this.file);
    }

    public String getName() {
        return this.file.getAbsolutePath();
    }
}
