/*
 * Writes debug messages to Logcat under one shared tag. The two-argument overloads also pass the
 * message to TestLog: log goes to write and bleLog goes to writeBLELog.
 */
package com.selmetix.app.utils;

import android.util.Log;

import com.selmetix.app.utils.log.TestLog;

public class ConnectionLog {
    public final static String TAG = "BLE_TAG";

    public static void log(String log) {
        Log.d(TAG, log);
    }

    public static void log(Class<?> clazz, String log) {
        ConnectionLog.log(clazz.getSimpleName(), log);
    }

    public static void log(String clazz, String log) {
        Log.d(TAG, clazz + " " + log);
        // Only the bare message goes to TestLog, while the class prefix stays in Logcat.
        TestLog.write(log);
    }

    public static void bleLog(String clazz, String log) {
        Log.d(TAG, clazz + " " + log);
        TestLog.writeBLELog(log);
    }

    public static void bleLog(Class<?> clazz, String log) {
        ConnectionLog.bleLog(clazz.getSimpleName(), log);
    }
}
