/*
 * Callback for a component that reacts when a back press is passed on to it.
 */
package com.selmetix.app.base.interfaces;

public interface OnBackPressedListener {
    void onBackPressed();
}
