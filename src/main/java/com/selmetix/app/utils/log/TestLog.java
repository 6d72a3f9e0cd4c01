/*
 * Appends timestamped lines to per-day log files in a folder under the app's private files
 * directory, and merges the last three days of one log type into a single file shared through a
 * FileProvider. The write methods build a file name from today's formatted date plus the type's
 * file name, make sure the folder and file exist, then append one line. getLogFileUri rebuilds the
 * merged file from scratch, copies each matching daily file into it through
 * writeFilesToMainLogFile, and returns a content URI or null.
 */
package com.selmetix.app.utils.log;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.utils.extensions.DateExtensionsKt;
import com.selmetix.app.utils.extensions.DateFormatType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.threeten.bp.LocalDate;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class TestLog {
    public static final String PROVIDER_FOLDER = "wynd_log";
    private static final String TAG = "TestLog";

    public static void write(String message) {
        write(message, true);
    }

    /**
     * When withTime is false the message is written as is; both overloads go to the general log
     * type, while writeBLELog below always adds the time and goes to the BLE type.
     */
    public static void write(String message, boolean withTime) {
        String result = withTime ? addTimeToMessage(message) : message;
        writeMessage(result, getNewFullFilePath(DateExtensionsKt.getFormattedText(LocalDate.now(), DateFormatType.LOG_FILE_DATE_FORMAT) + LogFileType.LOG_FILE.getLogFileName()));
    }

    public static void writeBLELog(String message) {
        writeMessage(addTimeToMessage(message), getNewFullFilePath(DateExtensionsKt.getFormattedText(LocalDate.now(), DateFormatType.LOG_FILE_DATE_FORMAT) + LogFileType.BLE_FILE.getLogFileName()));
    }

    private static String addTimeToMessage(String message) {
        return DateLoggerHelper.getCorrectTimeString(false) + " " + message;
    }

    /**
     * Opens a new writer for every message, so each call is one open-append-close cycle; I/O
     * failures are only logged and never reach the caller.
     */
    private static void writeMessage(String message, String fullFilePath) {
        File logFile = new File(fullFilePath);

        // The folder must exist before the file can be created inside it, so these two checks must
        // run in this order.
        checkDirectoryExist();
        checkFileExist(logFile);

        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(message);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            if (e instanceof FileNotFoundException) {
                Log.d(TAG, "Write permission? ;)");
            } else {
                e.printStackTrace();
            }
        }
    }

    private static void checkFileExist(File logFile) {
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the name inside the log folder, for example today's formatted date followed by the
     * type's file name; the folder is not created here.
     */
    private static String getNewFullFilePath(String fileName) {
        File directory = new File(App.getContext().getFilesDir().getPath(), PROVIDER_FOLDER);
        File file = new File(directory, fileName);
        return file.getPath();
    }

    /**
     * The merged file uses the bare type name in the same folder as the dated daily files. It is
     * deleted and recreated so that the result holds only what this call copies.
     */
    public static Uri getLogFileUri(Context context, LogFileType logFileType) {
        try {
            File file = new File(context.getFilesDir(), PROVIDER_FOLDER);
            if (!file.exists()) {
                file.mkdir();
            }
            File newFile = new File(file, logFileType.getLogFileName());
            if (newFile.exists()) {
                newFile.delete();
            }
            newFile.createNewFile();

            // Only the logs of the last three days are collected
            ArrayList<String> allowedDays = new ArrayList<>();
            LocalDate toPassDate = LocalDate.now();
            // Inserting at index 0 keeps the list oldest first: after three passes it holds the
            // dates of two days ago, yesterday and today.
            for (int i = 0; i < 3; i++) {
                allowedDays.add(0, DateExtensionsKt.getFormattedText(toPassDate, DateFormatType.LOG_FILE_DATE_FORMAT));
                toPassDate = toPassDate.minusDays(1);
            }

            int successCount = 0;

            if (file.exists()) {
                File[] files = file.listFiles();
                Log.d("Files", "Main Activity File try: Size: " + files.length);
                for (File f : files) {
                    // A daily file qualifies when its name contains the type name and removing
                    // that name leaves one of the allowed date strings. For example, today's date
                    // followed by the type name reduces to today's date and matches.
                    boolean write = f.exists() && f.getName().contains(logFileType.getLogFileName()) && allowedDays.contains(f.getName().replace(logFileType.getLogFileName(), ""));
                    if (write) {
                        Log.d("Files", "Main Activity File TO WRITE: " + f.getName());
                        successCount++;
                        writeFilesToMainLogFile(f.getPath(), logFileType);
                    }
                }
            }

            // Null means that no daily file was copied or, through the catch below, that an
            // exception occurred; callers must handle both cases.
            if (successCount == 0) {
                return null;
            } else {
                return FileProvider.getUriForFile(context, context.getString(R.string.fileprovider_authority), newFile);
            }

        } catch (Exception e) {
            Log.d(TAG, "Exception TestLog: " + e.getMessage());
            Log.d("Files", "Main Activity File TO WRITE: ERRRORRRR" + e.getMessage());
            return null;
        }
    }

    /**
     * Appends every line of the given file to the merged file for the type, ending each line with
     * a newline. A missing source file is skipped, and a read error stops the copy but still
     * closes the writer.
     */
    private static void writeFilesToMainLogFile(String fullFilePath, LogFileType type) {
        try {
            File file = new File(App.getContext().getFilesDir(), PROVIDER_FOLDER);

            if (!file.exists()) {
                file.mkdir();
            }

            File logFile = new File(file, type.getLogFileName());

            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            File readFile = new File(fullFilePath);

            if (!readFile.exists()) {
                return;
            }

            try {
                //BufferedWriter for performance, true to set append to file flag
                BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));

                try (BufferedReader reader = new BufferedReader(new FileReader(fullFilePath))) {
                    String line;
                    StringBuilder builder;
                    while ((line = reader.readLine()) != null) {
                        builder = new StringBuilder();
                        builder.append(line).append("\n");
                        writer.append(builder);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    writer.close();
                } catch (IOException e) {
                    if (e instanceof FileNotFoundException) {
                        Log.d(TAG, "Write permission? ;)");
                    } else {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                if (e instanceof FileNotFoundException) {
                    Log.d(TAG, "Write permission? ;)");
                } else {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any other exception ends here and only shows a long error toast.
            Toast.makeText(App.context, R.string.unknown_error, Toast.LENGTH_LONG).show();
        }
    }

    private static void checkDirectoryExist() {
        File directory = new File(App.getContext().getFilesDir().getPath(), PROVIDER_FOLDER);
        if (!directory.exists()) {
            directory.mkdir();
        }
    }
}
