/*
 * Callback that receives the outcome of a permission request, either granted or denied.
 */
package com.selmetix.app.base.interfaces;

public interface OnPermissionRequestListener {
    void onPermissionGranted();
    void onPermissionDenied();
}
