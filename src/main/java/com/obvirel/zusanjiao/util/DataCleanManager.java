package com.obvirel.zusanjiao.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache.
 */
public class DataCleanManager {

    /** Total size of the files under dir, e.g. "0.0KB", "12.5KB", "3.2MB". */
    public static String getCacheSize(File dir) throws Exception {
        return formatSize(sizeOf(dir));
    }

    /** Deletes everything inside the app's internal cache dir (the dir itself stays). */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.ROOT, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.ROOT, "%.1fMB", mb);
        }
        return String.format(Locale.ROOT, "%.1fGB", mb / 1024);
    }
}
