/*
 * Serializes runtime permission requests from any activity through a singleton FIFO queue, so only
 * one system permission request is pending at a time. A new request is queued and, if nothing is
 * in progress, its permissions are checked. If all are already granted it finishes at once;
 * otherwise the system dialog is shown with this class's request code. The activity has to forward
 * onRequestPermissionsResult here, which reports granted or denied, or first shows a settings
 * dialog for permissions the system will no longer ask about. After each outcome the head request
 * is removed and the next one starts.
 */
package com.selmetix.app.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selmetix.app.R;
import com.selmetix.app.base.interfaces.OnPermissionRequestListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PermissionManager {
    private static final String TAG = "PermissionManager";

    /**
     * onRequestPermissionsResult returns false for any other code, so the caller can handle those
     * results itself.
     */
    private static final int REQUEST_CODE_PERMISSION = 99;

    private static PermissionManager PERMISSION_MANAGER;

    /**
     * The head is the request in progress; it stays queued until its outcome is reported.
     */
    LinkedList<PermissionRequest> permissionQueue = new LinkedList<>();

    private PermissionManager() {
    }

    /**
     * True from the moment a request starts until its listener has been called.
     */
    private boolean inProcess = false;

    @SuppressWarnings("CanBeFinal")
    public static PermissionManager getInstance() {
        if (PERMISSION_MANAGER == null) {
            synchronized (PermissionManager.class) {
                if (PERMISSION_MANAGER == null) {
                    PERMISSION_MANAGER = new PermissionManager();
                }
            }
        }
        return PERMISSION_MANAGER;
    }

    public void startPermissionRequest(Activity activity,
                                       OnPermissionRequestListener listener,
                                       String... permission) {

        // Rejected early because an empty request would otherwise be reported as granted straight
        // away, with no dialog.
        if (permission.length == 0) {
            throw new IllegalArgumentException("Requested permission array is empty");
        }
        PermissionRequest request = new PermissionRequest(listener,
                activity, permission);
        permissionQueue.add(request);
        tryNextRequest();
    }

    /**
     * Same as startPermissionRequest, for callers holding an explicit array instead of varargs.
     */
    public void startPermissionsRequest(Activity activity,
                                        OnPermissionRequestListener listener,
                                        String[] permission) {

        if (permission.length == 0) {
            throw new IllegalArgumentException("Requested permission array is empty");
        }

        PermissionRequest request = new PermissionRequest(listener,
                activity, permission);
        permissionQueue.add(request);
        tryNextRequest();
    }

    private PermissionRequest getCurrentRequest() {
        return permissionQueue.getFirst();
    }

    private void tryNextRequest() {
        // This guard keeps a second request from reaching the system while one is pending; queued
        // requests wait for the current one to finish.
        if (!inProcess && permissionQueue.size() != 0) {
            inProcess = true;
            tryRequestPermission();
        }
    }

    //---------------------------------------STATE MANAGER-----------------------------------------

    private void onPermissionGranted() {
        // The listener runs before inProcess is cleared and the head removed, so a request started
        // from inside the listener is queued behind and begins only after the current one is
        // dropped.
        getCurrentRequest().getListener().onPermissionGranted();
        inProcess = false;
        permissionQueue.remove();
        tryNextRequest();
    }

    private void onPermissionDenied() {
        getCurrentRequest().getListener().onPermissionDenied();
        inProcess = false;
        permissionQueue.remove();
        tryNextRequest();
    }

    //---------------------------------------PROCESS-----------------------------------------------

    private void tryRequestPermission() {
        updatePermissionState();
    }

    //---------------------------------------UPDATE REQUEST STATE----------------------------------

    private void updatePermissionState() {
        // Only permissions not yet granted are asked for: a request for two permissions where one
        // is already granted shows the system dialog for just one.
        List<String> deniedPermission = getDeniedPermissionForAndroidM();
        if (deniedPermission.size() != 0) {
            ActivityCompat.requestPermissions(getCurrentRequest()
                            .getActivity(),
                    deniedPermission.toArray(
                            new String[deniedPermission.size()]),
                    REQUEST_CODE_PERMISSION);
        } else {
            // On this path the listener is called synchronously, before the start method returns.
            onPermissionGranted();
        }
    }

    private List<String> getDeniedPermissionForAndroidM() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < getCurrentRequest().getPermissions().length; i++) {
            String permissionName = getCurrentRequest().getPermissions()[i];
            if (ContextCompat.checkSelfPermission(getCurrentRequest()
                    .getActivity(), permissionName) != PackageManager.PERMISSION_GRANTED) {
                result.add(getCurrentRequest().getPermissions()[i]);
            }
        }
        return result;
    }

    //---------------------------------------OnRequestPermissionResult Receiver--------------------

    public boolean onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (permissionQueue.isEmpty()) {
                // No request is waiting for this result, e.g. the process was recreated meanwhile.
                return true;
            }
            List<String> resultPermissionList = new ArrayList<>();
            if (permissions.length == 0) {
                //If user interaction was interrupted, the permission request is cancelled
                onPermissionDenied();
                return true;
            }
            // grantResults is read at the same index as permissions. Any non-granted entry makes
            // the whole request denied, and the listener is not told which permissions failed.
            for (int i = 0; i < permissions.length; i++) {
                Log.d(TAG, "Permission receive" + permissions[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "Permission Granted: " + permissions[i]);
                } else {
                    Log.d(TAG, "Permission Denied: " + permissions[i]);
                    resultPermissionList.add(permissions[i]);
                }
            }
            if (resultPermissionList.isEmpty()) {
                onPermissionGranted();
            } else {
                checkDeniedPermissions(resultPermissionList);
            }
            return true;
        }
        return false;
    }

    /**
     * A denied permission counts as never-ask-again when shouldShowRequestPermissionRationale is
     * false right after the denial. If at least one qualifies, the dialog is shown instead of
     * reporting denied directly.
     */
    private void checkDeniedPermissions(List<String> deniedResultList) {
        List<String> neverAskAgainPermission = getNeverAskAgainPermission(deniedResultList);
        boolean isNeverAskAgainPermission = !neverAskAgainPermission.isEmpty();
        if (isNeverAskAgainPermission) {
            showStoragePermissionRationaleDialog();
        } else {
            onPermissionDenied();
        }
    }

    /**
     * Every exit from this dialog reports denied, including the settings button, so a grant made
     * in the app settings is seen only by a later check such as isPermissionGranted.
     */
    private void showStoragePermissionRationaleDialog() {
        new AlertDialog.Builder(getCurrentRequest().getActivity())
                .setMessage(getCurrentRequest()
                        .getActivity().getString(R.string.never_ask_for_write_permission_rationale))
                .setPositiveButton(getCurrentRequest().getActivity().getString(R.string.allow_button), (dialog, which) -> {
                    openAppSettings();
                    onPermissionDenied();
                })
                .setNegativeButton(getCurrentRequest().getActivity().getString(R.string.i_dont_want_button), (dialog, which) -> onPermissionDenied())
                .setOnCancelListener(dialog -> {
                    onPermissionDenied();
                })
                .create()
                .show();
    }

    private void openAppSettings() {
        IntentUtils.openAppSettings(getCurrentRequest().getActivity());
    }

    private List<String> getNeverAskAgainPermission(List<String> deniedResultList) {
        List<String> result = new ArrayList<>();
        for (String permission : deniedResultList) {
            if (!getCurrentRequest().getActivity().shouldShowRequestPermissionRationale(permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    public static boolean isWritePermissionGranted(final Context context) {
        return isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Checks if permission is granted
     *
     * @param context    context app
     * @param permission permission to check
     * @return true if permission is already granted
     */
    public static boolean isPermissionGranted(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
