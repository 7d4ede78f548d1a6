/*
 * Null-safe file helpers that turn failures into false, null or 0 instead of exceptions.
 * writeToFile and moveFile create missing parent folders through makeParentDirs. Both use the
 * private copy loop, which moves data in 8 KB blocks until the end of the stream.
 */
package com.ixtavio.cmn.an.io.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the SDK: null-safe, they report failure instead of throwing. */
public final class FileTool {
    private FileTool() {}

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean isDirExists(File dir) {
        return dir != null && dir.isDirectory();
    }

    public static File getParentFile(File file) {
        // Resolving to an absolute path first gives a bare name such as a.txt the working folder
        // as its parent instead of null.
        return file == null ? null : file.getAbsoluteFile().getParentFile();
    }

    public static boolean makeParentDirs(File file) {
        File parent = getParentFile(file);
        // True when the parent already exists as a folder or mkdirs creates it.
        return parent != null && (parent.isDirectory() || parent.mkdirs());
    }

    public static boolean createNewFile(File file) {
        try {
            // createNewFile gives false when the file already exists, and an IOException also
            // gives false.
            return file != null && file.createNewFile();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean writeToFile(InputStream in, File file) {
        if (in == null || file == null) {
            return false;
        }
        // Its result is not checked. If the folder is still missing, opening the stream fails and
        // false is returned.
        makeParentDirs(file);
        // An existing target is truncated. The input stream is read to its end but left open for
        // the caller.
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteByPath(String path) {
        return path != null && deleteFile(new File(path));
    }

    /** Moves {@code from} onto {@code to}: a rename, or a copy and delete across file systems. */
    public static boolean moveFile(File from, File to) {
        if (!exists(from) || to == null) {
            return false;
        }
        makeParentDirs(to);
        // An existing target is removed first so it does not block renameTo.
        if (to.exists()) {
            to.delete();
        }
        // A rename fails across file systems, and that case falls through to copy and delete.
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (Exception e) {
            return false;
        }
        // The source's delete result is not checked, so true reports that the copy completed.
        from.delete();
        return true;
    }

    public static long getLength(File file) {
        // A missing file reports length 0, the same as an empty one.
        return exists(file) ? file.length() : 0;
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
