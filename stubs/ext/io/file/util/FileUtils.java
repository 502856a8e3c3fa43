/* Stand-in for the unserved file helper ext.io.file.util.FileUtils (commons-io-like sizes plus a recursive delete). */
package ext.io.file.util;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    /** Size of a file, or of everything under a directory. */
    public static long sizeOf(File file) {
        if (file.isDirectory()) {
            return sizeOfDirectory(file);
        }
        return file.length();
    }

    public static long sizeOfDirectory(File directory) {
        long size = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    /** Deletes a file, or a directory with everything under it. */
    public static void deleteFile(File file) throws IOException {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete " + file);
        }
    }
}
