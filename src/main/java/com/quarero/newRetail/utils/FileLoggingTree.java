package com.quarero.newRetail.utils;

import android.util.Log;

import com.quarero.app.common.BaseApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The log tree planted once the user agreed to the privacy terms: each line goes to logcat and is
 * appended to the day's file in the app's log folder (files/log/yyyy-MM-dd.log).
 */
public class FileLoggingTree extends Timber.DebugTree {

    /**
     * Indexed by the Log priority: VERBOSE is 2 up to ASSERT 7, so indices 0 and 1 stay empty.
     */
    private static final String[] LEVELS = {"", "", "V", "D", "I", "W", "E", "A"};

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Logcat first, so the line is kept there even when the file write below fails.
        super.log(priority, tag, message, t);
        File dir = new File(BaseApp.getInstance().getFilesDir(), "log");
        // When the folder can't be made, the line stays in logcat only.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // New formatters on each call, because SimpleDateFormat is not thread-safe and log may run
        // on any thread.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (Writer writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + LEVELS[priority] + "/" + tag + ": " + message + "\n");
            if (t != null) {
                writer.write(Log.getStackTraceString(t) + "\n");
            }
        } catch (IOException e) {
            // the log file is a copy: logcat has the line
        }
    }
}
