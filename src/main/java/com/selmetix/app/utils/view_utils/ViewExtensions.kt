/*
 * Provides small extension helpers for views, page indices and activities. They cover visibility
 * and enabled-state shortcuts, a check for whether a view is visible inside a scroll view, and
 * wrap-around paging. They also route loading dialogs by activity type and check runtime
 * permissions chosen by Android version. The functions keep no state of their own.
 */
package com.selmetix.app.utils.view_utils

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.selmetix.app.base.activity.BaseActivity
import com.selmetix.app.base.activity.WyndBaseActivity

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * The view stays disabled for 500 ms after each call, then is re-enabled whatever its state was
 * before the call.
 */
fun View.disableQuickFollowingTaps() {
    disable()

    postDelayed({
        enable()
    }, 500)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun View.visibleIfNot() {
    if (!isVisible()) {
        visible()
    }
}

/**
 * Hidden here means INVISIBLE, which keeps the view's layout space, unlike visibleIf, which uses
 * GONE.
 */
fun View.visibleHiddenIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

infix fun View.visibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * isShown also checks every ancestor's visibility. getLocalVisibleRect then overwrites the
 * rectangle and returns whether any part of this view is visible.
 */
fun View.isVisibleOnScreen(nestedScrollview: NestedScrollView): Boolean {
    if (!isShown) {
        return false
    }
    val actualPosition = Rect()
    nestedScrollview.getHitRect(actualPosition)
    return getLocalVisibleRect(actualPosition)
}

/**
 * Wraps below zero to the last page: with maxIndex 4, 0 gives 3 and 2 gives 1, so maxIndex acts as
 * a page count.
 */
fun Int.previousPage(maxIndex: Int) =
    (this - 1).let { if (it < 0) maxIndex - 1 else it }

/**
 * Wraps past the end to 0: with maxIndex 4, 3 gives 0; a maxIndex of 0 throws ArithmeticException.
 */
fun Int.nextPage(maxIndex: Int) =
    (this + 1) % maxIndex

/**
 * Activities of neither type are ignored, and the WyndBaseActivity check runs first if both types
 * apply.
 */
fun FragmentActivity.showLoading(text: String? = null) {
    if (this is WyndBaseActivity) {
        showLoadingDialog(text)
    } else if (this is BaseActivity) {
        showLoadingDialog(text)
    }
}

fun FragmentActivity.hideLoading() {
    if (this is WyndBaseActivity) {
        hideLoadingDialog()
    } else if (this is BaseActivity) {
        hideLoadingDialog()
    }
}

/**
 * An empty array returns true, and every permission is checked even after one is denied.
 */
fun FragmentActivity.allPermissionsAreOk(permissions: Array<String>): Boolean {
    var allPermissionsAreOk = true
    permissions.forEach {
        if (ActivityCompat.checkSelfPermission(this, it)
            != PackageManager.PERMISSION_GRANTED
        ) {
            allPermissionsAreOk = false
        }
    }
    return allPermissionsAreOk
}

/**
 * From API 31 the scan and connect permissions are both required, while earlier versions only need
 * fine location.
 */
fun FragmentActivity.bluetoothPermissionsAreOk(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        allPermissionsAreOk(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
    } else {
        !(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
    }
}
