/*
 * Concrete binding for fragment_wynd_halo_card_new that finds its seventeen views and tracks
 * whether a rebind is pending. mapBindings walks the inflated RelativeLayout root and, guided by
 * sViewsWithIds, fills an 18-slot array. The private constructor casts each entry and passes it to
 * the base class in field order. The layout has no variables or observable fields, so a rebind
 * only clears mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings each access
 * under the instance lock.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

public class FragmentWyndHaloCardNewBindingImpl extends FragmentWyndHaloCardNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 17 in the order the ids are put here. Slot 0 belongs to the root,
        // which gives the array length of 18 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.haloCardContainer, 1);
        sViewsWithIds.put(R.id.device_image, 2);
        sViewsWithIds.put(R.id.device_title, 3);
        sViewsWithIds.put(R.id.room_tv, 4);
        sViewsWithIds.put(R.id.endTopButtonsContainer, 5);
        sViewsWithIds.put(R.id.details_arrow, 6);
        sViewsWithIds.put(R.id.reconnect_btn, 7);
        sViewsWithIds.put(R.id.connectivityLayout, 8);
        sViewsWithIds.put(R.id.connected_image, 9);
        sViewsWithIds.put(R.id.device_name_tv, 10);
        sViewsWithIds.put(R.id.batteryLayout, 11);
        sViewsWithIds.put(R.id.batteryView, 12);
        sViewsWithIds.put(R.id.battery_tv, 13);
        sViewsWithIds.put(R.id.disconnected_tv, 14);
        sViewsWithIds.put(R.id.night_mode_switch, 15);
        sViewsWithIds.put(R.id.autoModeSwitch, 16);
        sViewsWithIds.put(R.id.menu_badge, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWyndHaloCardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statements before a this() call, so mapBindings runs inside the argument
        // list and the array is complete before any field is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWyndHaloCardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices here must match sViewsWithIds. For example, haloCardContainer is put with 1, so
        // bindings[1] becomes the haloCardContainer argument, and autoModeSwitch, put with 16, is
        // read from bindings[16].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.selmetix.app.screens.view.BatteryPercentageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root here is a RelativeLayout, not the FrameLayout used by the air binding, so this
        // cast fails if the layout's root element changes type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1L makes hasPendingBindings return true, and requestRebind then
                // schedules executeBindings, which clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is never an observable change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the word to 0 is the whole rebind, since no view takes a value from a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
