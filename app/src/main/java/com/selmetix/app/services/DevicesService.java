package com.selmetix.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background service for the user's devices. Signing out stops it; it offers no binding.
 */
public class DevicesService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
