/*
 * Appends text lines, each optionally prefixed with a timestamp from DateLoggerHelper, to one log
 * file in a folder under the app's internal files directory. It also returns a FileProvider
 * content Uri for that same file. Every write creates the folder and file if they are absent,
 * opens the file in append mode, writes one line and closes it again.
 */
package com.selmetix.app.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.utils.log.DateLoggerHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class NewWriterUtil {
    private static final String PROVIDER_FOLDER = "wynd_log";
    private static final String LOG_FILE = "wynd_log_file.txt";
    private static final String TAG = "TestLog";

    /**
     * Adds a "BLE_LOG:" prefix and the tag; both BLE overloads go through write(String), so they
     * always get a timestamp.
     */
    public static void writeBLELog(String tag, String message) {
        write("BLE_LOG: " + tag + " " + message);

    }

    public static void writeBLELog(String message) {
        write("BLE_LOG: " + message);
    }

    public static void write(String message) {
        write(message, true);
    }

    public static void write(String message, boolean writeTime) {
        if (writeTime) {
            message = addTimeToMessage(message);
        }
        // The path is rebuilt from App's files directory on each call, so no file handle or path
        // is kept between writes.
        writeMessage(message, getNewFullFilePath(LOG_FILE));
    }

    private static String addTimeToMessage(String message) {
        return DateLoggerHelper.getCorrectTimeString(false) + " " + message;
    }

    private static void writeMessage(String str, String path) {

        // mkdir creates only the last folder level, which is enough because the app's files
        // directory already exists.
        File file = new File(path);
        // Prepare
        checkDirectoryExist();
        // Check if the file exists
        checkFileExist(file);

        try {
            // BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(file, true));
            buf.append(str);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            // A missing file here is only logged at debug level; the message is dropped and
            // nothing is thrown to the caller.
            if (e instanceof FileNotFoundException) {
                Log.d(TAG, "Write permission? ;)");
            } else {
                e.printStackTrace();
            }
        }
    }

    private static void checkFileExist(File file) {
        if (!file.exists()) {
            try {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static String getFullPath(String fileName) {
        return "sdcard/" + fileName;
    }

    private static String getNewFullFilePath(String filename) {
        File dir = new File(App.getContext().getFilesDir().getPath(), PROVIDER_FOLDER);
        File file = new File(dir, filename);
        return file.getPath();
    }

    /**
     * Builds the same folder and file path as the writers, but from the given context. Only the
     * folder is created here, not the file. The authority comes from the fileprovider_authority
     * string, which has to match the app's FileProvider declaration for getUriForFile to succeed.
     */
    public static Uri getLogFileUri(Context context) {
        File dir = new File(context.getFilesDir(), PROVIDER_FOLDER);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdir();
        }
        File file = new File(dir, LOG_FILE);
        return FileProvider.getUriForFile(context,
                context.getString(R.string.fileprovider_authority), file);
    }

    private static void checkDirectoryExist() {
        File dir = new File(App.getContext().getFilesDir().getPath(), PROVIDER_FOLDER);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdir();
        }
    }
}
