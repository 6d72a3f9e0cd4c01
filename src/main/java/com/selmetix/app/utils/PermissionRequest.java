/*
 * Holds one queued permission request: the listener to notify, the activity used for checks,
 * dialogs and the system request, and the permission names. The array is stored as passed, so
 * later changes the caller makes to it are seen by PermissionManager.
 */
package com.selmetix.app.utils;

import android.app.Activity;

import com.selmetix.app.base.interfaces.OnPermissionRequestListener;

public class PermissionRequest {
    private OnPermissionRequestListener listener;
    private Activity activity;
    private String[] permissions;

    public PermissionRequest(OnPermissionRequestListener listener,
                             Activity activity,
                             String[] permissions) {
        this.listener = listener;
        this.activity = activity;
        this.permissions = permissions;
    }

    public Activity getActivity() {
        return activity;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public OnPermissionRequestListener getListener() {
        return listener;
    }
}
