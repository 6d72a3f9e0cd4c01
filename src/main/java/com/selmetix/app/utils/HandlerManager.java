/*
 * Runs one Runnable once on the main thread after a delay. Each start cancels any pending run, and
 * isScheduled reports whether a run is still waiting.
 */
package com.selmetix.app.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerManager {
    private Handler handler;
    private Runnable runnable;
    private boolean isScheduled = false;

    public HandlerManager() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public HandlerManager(Runnable runnable) {
        this();
        setRunnable(runnable);
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void startDelayed(int timeMS) {
        stop();
        isScheduled = true;
        // The runnable is read only when the delay ends, so calling setRunnable in between changes
        // what runs.
        handler.postDelayed(() -> {
            isScheduled = false;
            runnable.run();
        }, timeMS);
    }

    public void start() {
        startDelayed(0);
    }

    public void stop() {
        // The null token clears everything posted to this instance's private Handler.
        handler.removeCallbacksAndMessages(null);
        isScheduled = false;
    }

    public boolean isScheduled() {
        return isScheduled;
    }
}
