package com.zalbelia.dev.adapter.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A log utils class
 * To enable log use {@link LogUtils#enableLog(boolean)}
 * To initialize log use {@link LogUtils#initialize(Context)}
 * To log print message use {@link LogUtils#printLog(int, String, String)}
 * To delete log use {@link LogUtils#deleteLog()}
 * To send log file use {@link LogUtils#launchSendLogWithAttachment(Context, File)}
 */

public class LogUtils {
    /**
     * Tag for the logger's own messages, separate from callers' tags.
     */
    private static final String TAG = "LogUtils";

    /**
     * Level to print log
     */
    private static final int ENABLED_LOG_LEVEL = Log.DEBUG;

    /**
     * 1 MiB; once the file passes this, appendLog deletes it and starts a new one instead of
     * rotating.
     */
    private static final int MAX_FILE_SIZE = 1024 * 1024;

    private static final String FILE_NAME = "RosedaleLogger.txt";

    /**
     * Lazy singleton without synchronization; two threads calling getInstance at once can each
     * build an instance.
     */
    private static LogUtils mInstance;

    private File logFile;

    private boolean isLogEnable = false;

    /**
     * To enable writing log in file
     * TO disable log writing, set this value false
     */
    private static final boolean IS_WRITING_ENABLE = false;

    /**
     * Private constructor to avoid multiple instance creation
     */
    private LogUtils() {

    }

    /**
     * Returns the shared instance; logFile stays null until initialize is called.
     */
    public static LogUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LogUtils();
        }
        return mInstance;
    }

    /**
     * This can be treated as constructor, so call as soon as application start
     */
    public void initialize(Context context) {
        // to write logs on app specific directory
        logFile = getFilePath(context);
        // Throws if getFilePath returned null, though as written it always returns a File.
        Log.i(TAG, "Logger path - " + logFile.getAbsolutePath());
    }

    /**
     * Call this method to enable or disable the log printing
     *
     * @param yes
     */
    public void enableLog(boolean yes) {
        // Off by default, so printLog prints nothing until this is called with true.
        this.isLogEnable = yes;
    }

    public File getLoggerFile() {
        return logFile;
    }

    /**
     * To enable log level, select level from {@link LogUtils.LogLevel#DEBUG}
     * {@link LogUtils.LogLevel#ERROR}
     * {@link LogUtils.LogLevel#WARNING}
     * {@link LogUtils.LogLevel#INFO}
     * {@link LogUtils.LogLevel#VERBOSE}
     *
     * @param level
     * @param tag
     * @param message
     */
    public void printLog(@LogLevel int level, String tag, String message) {
        // Any level outside the LogLevel constants falls to the default case and prints as
        // verbose.
        if (this.isLogEnable) {
            switch (level) {
                case LogLevel.ERROR:
                    Log.e(tag, message);
                    break;

                case LogLevel.WARNING:
                    Log.w(tag, message);
                    break;

                case LogLevel.INFO:
                    Log.i(tag, message);
                    break;

                case LogLevel.DEBUG:
                    Log.d(tag, message);
                    break;

                default:
                    Log.v(tag, message);
                    break;
            }
        }
    }


    /**
     * Returns string date in hours, minute and in seconds
     *
     * @return String (date) default format "yyyy-MM-dd HH:mm:ss.SSS"
     */
    private String getTimeStampString() {
        Calendar calendar = Calendar.getInstance();
        // Built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_STAMP_HIRES_FORMAT, Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Getting the log file in the application specific directory
     *
     * @param context
     * @return
     */
    private File getFilePath(Context context) {
        // Internal app storage, despite the variable name; no storage permission is needed.
        File extDownloadsDir = context.getFilesDir();
        if (!extDownloadsDir.exists()) {
            extDownloadsDir.mkdirs();
        }
        File file = new File(extDownloadsDir, FILE_NAME);
        try {
            // A failed create is only printed, and the File is still returned so callers get a
            // path either way.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }



    /*
     * Returns file object of SDCard
     * Otherwise use LogUtils.getFilePath()
     */
    public File getExternalPath() {
        // Shared external storage root, which may need storage permission to write.
        File extDownloadsDir = Environment.getExternalStorageDirectory();
        if (!extDownloadsDir.exists()) {
            extDownloadsDir.mkdirs();
        }
        File file = new File(extDownloadsDir, FILE_NAME);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Getting application name
     *
     * @param context
     * @return (String name) Application name
     */
    private String getAppName(Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to "Unknown" when the package lookup fails.
        final String applicationName = (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : "Unknown");
        return applicationName;
    }

    /**
     * Deletes the log file
     *
     * @return (boolean) true = if file deleted successfully
     */
    public boolean deleteLog() {
        // Reports true when there is no file to delete, so false means only a failed delete.
        boolean isDeleted = false;
        LogUtils logUtils = LogUtils.getInstance();
        File file = logUtils.getLoggerFile();
        if (file != null && file.isFile()) {
            isDeleted = file.delete();
        } else {
            isDeleted = true;
        }

        return isDeleted;
    }

    /**
     * Write the message to the file in private void append method
     *
     * @param message {@link String}
     * @param tag     {@link String}
     */
    private void appendLog(String tag, String message) {
        // Timestamp taken before the size check and file work, so it marks when the call began.
        String dateTime = getTimeStampString();
        LogUtils logUtils = LogUtils.getInstance();
        File logFile = logUtils.getLoggerFile();
        if (logFile == null) {
            Log.e(TAG, "Error in creating file");
            return;
        }

        // Whole file dropped past MAX_FILE_SIZE; earlier lines are lost, not trimmed.
        if (logFile.length() > MAX_FILE_SIZE) {
            logFile.delete();
        }

        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Append mode; writer closed right after each line, so nothing stays buffered between
            // calls.
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(tag).append(" ");
            buf.append(dateTime).append(" ");
            buf.append(message);
            buf.newLine();
            // close is skipped if an append throws, leaving the writer open.
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Error in writing logs");
        }
    }


    /**
     * Create mail object and share mail
     *
     * @param context
     * @param file
     */
    public void launchSendLogWithAttachment(Context context, File file) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

        String appName = getAppName(context);

        // MIME type is "jpeg/image" as written; it decides which apps the chooser offers.
        shareIntent.setType("jpeg/image");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName + " log file export " + getTimeStampString());
        // Null file means no chooser is shown at all.
        if (file != null) {
            Log.d(TAG, "file:" + file.getAbsolutePath());
            Log.d(TAG, "exists?" + (file.exists() ? "true" : "false"));
            Log.d(TAG, "canRead?" + (!file.canRead() ? "false" : "true"));
            if (file.canRead()) {
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Attached is " + appName + " log file!");
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));

            } else {
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Nothing logged.  No file to send.");
            }
            // Context must be able to start an activity; a non-activity context may need
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent.createChooser(shareIntent, "Send log file..."));
        }
    }

    /**
     * Used to set the flags for debug, warning, info, verbose and error logs of android
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
        /**
         * Source-retention constants for printLog; values 0 to 4 do not equal android.util.Log
         * levels.
         */
        int ERROR = 0;
        int WARNING = 1;
        int INFO = 2;
        int DEBUG = 3;
        int VERBOSE = 4;
    }

    /**
     * Date formatter holds the format used for date-time stamp with hires
     */
    private static final String DATE_TIME_STAMP_HIRES_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
}
