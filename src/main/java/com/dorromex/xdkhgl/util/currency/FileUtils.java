/*
 * Path-based file helpers on java.io.File: an existence check, create with parents, delete, and
 * moves that rename when possible and copy otherwise. moveDir recurses through moveFile. Most
 * failures come back as false or are swallowed rather than thrown.
 */
package com.dorromex.xdkhgl.util.currency;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean isFileExists(String filePath) {
        try {
            return new File(filePath).exists();
        } catch (Exception e) {
            // Also covers a null path, for which the File constructor throws.
            return false;
        }
    }

    /** Creates the file and its missing parent dirs; IO errors are swallowed. */
    public static void createOrExistsFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) return;
            File parent = file.getParentFile();
            // The mkdirs result is ignored; if it fails, createNewFile throws and the catch ends
            // the call.
            if (parent != null) parent.mkdirs();
            file.createNewFile();
        } catch (Exception ignored) {
        }
    }

    public static void deleteFile(String filePath) {
        // The result of delete is dropped, and a non-empty directory stays in place.
        new File(filePath).delete();
    }

    /** Renames, or copies and deletes when the rename fails (e.g. across filesystems). */
    public static boolean moveFile(String srcFilePath, String destFilePath) {
        File src = new File(srcFilePath);
        File dest = new File(destFilePath);
        // Directories and missing sources give false; moveDir handles directories.
        if (!src.isFile()) return false;
        File parent = dest.getParentFile();
        if (parent != null) parent.mkdirs();
        if (src.renameTo(dest)) return true;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } catch (Exception e) {
            // Removes the partial copy, so a failed move leaves only the source.
            dest.delete();
            return false;
        }
        // True only once the source is gone; false here means the copy exists and the source
        // remains.
        return src.delete();
    }

    /** Moves the directory's contents into destDirPath (which may already exist), then removes the source. */
    public static void moveDir(String srcDirPath, String destDirPath) {
        File[] children = new File(srcDirPath).listFiles();
        // listFiles gives null for a missing or non-directory path, so nothing is created or
        // moved.
        if (children == null) return;
        new File(destDirPath).mkdirs();
        for (File f : children) {
            String dest = new File(destDirPath, f.getName()).getAbsolutePath();
            // Results of nested moves are not checked.
            if (f.isDirectory()) moveDir(f.getAbsolutePath(), dest);
            else moveFile(f.getAbsolutePath(), dest);
        }
        // Succeeds only if every child moved out, since delete fails on a non-empty directory.
        new File(srcDirPath).delete();
    }
}
