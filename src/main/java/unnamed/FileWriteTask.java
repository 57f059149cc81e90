/*
 * Writes a string as UTF-8 (kind 16) or a byte array unchanged (any other kind) to a file,
 * creating missing parent directories first; an existing file is overwritten.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes text (kind 16) or bytes (kind 17) to a file in the background; a failed write is only
 * printed.
 */
public final class FileWriteTask implements Runnable {

    public final int kind;

    public final File file;

    public final Object content;

    public FileWriteTask(int kind, File file, Object content) {
        this.kind = kind;
        this.file = file;
        this.content = content;
    }

    @Override
    public void run() {
        // Any kind other than 16 is read as bytes, so content must then be a byte[]. A wrong type
        // throws ClassCastException here, before the try and outside its catch.
        byte[] bytes = this.kind == 16 ? ((String) this.content).getBytes(StandardCharsets.UTF_8) : (byte[]) this.content;
        File parent = this.file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, opening the stream below throws and
            // is caught.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(this.file)) {
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
