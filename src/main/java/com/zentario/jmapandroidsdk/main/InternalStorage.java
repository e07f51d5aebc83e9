package com.zentario.jmapandroidsdk.main;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's response cache: one file per request, named by HttpClient from the request's URL, in
 * a folder of its own under the app's files.
 */
public class InternalStorage {
    private InternalStorage() {
    }

    private static File folder(Context context) {
        // Every cache file lives in "jmap" under the app's files directory.
        return new File(context.getFilesDir(), "jmap");
    }

    public static boolean fileExists(Context context, String fileName) {
        // False both for a missing file and for a directory of that name.
        return new File(folder(context), fileName).isFile();
    }

    public static String readFile(Context context, String fileName) throws IOException {
        try (InputStream in = new FileInputStream(new File(folder(context), fileName))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // Decoded as UTF-8 to match saveFile.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void saveFile(Context context, String fileName, String data) throws IOException {
        File folder = folder(context);
        // An existing folder is accepted, so mkdirs runs only when the folder is missing.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // FileOutputStream truncates an existing file, so a response replaces the older one.
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Deletes the cached responses of one venue (its venue and building requests).
     *
     * @return true if any file was deleted
     */
    public static boolean deleteFileByVenueId(Context context, int venueId) throws IOException {
        // The trailing underscore keeps venue 1 from also matching venue 12.
        return delete(context, "_venue_" + venueId + "_");
    }

    /**
     * Deletes every cached response.
     *
     * @return true if any file was deleted
     */
    public static boolean deleteAllFiles(Context context) throws IOException {
        // Every name contains "", so every file matches.
        return delete(context, "");
    }

    private static boolean delete(Context context, String nameContains) throws IOException {
        File[] files = folder(context).listFiles();
        boolean deleted = false;
        // listFiles gives null when the folder doesn't exist, which deletes nothing and returns
        // false.
        for (File file : files != null ? files : new File[0]) {
            if (file.getName().contains(nameContains)) {
                if (!file.delete()) {
                    // Stops at the first failure, and files already deleted stay deleted.
                    throw new IOException("Cannot delete " + file);
                }
                deleted = true;
            }
        }
        return deleted;
    }
}
