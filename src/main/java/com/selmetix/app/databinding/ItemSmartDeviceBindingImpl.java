/*
 * Concrete binding for item_smart_device. A static table numbers the eight view ids from 1,
 * mapBindings fills a 9-slot array with the root in slot 0, and the private constructor casts the
 * slots into the parent's fields. With no variables and no observed fields, the bind cycle only
 * moves a dirty flag between set and clear, and no view is ever written here.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prideza.wynd.R;

public class ItemSmartDeviceBindingImpl extends ItemSmartDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts to bind separately.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deviceImage, 1);
        sViewsWithIds.put(R.id.deviceName, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.batteryLayout, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.batteryView, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.battery_tv, 5);
        sViewsWithIds.put(com.selmetix.app.R.id.chevronRight, 6);
        sViewsWithIds.put(com.selmetix.app.R.id.alertsContainer, 7);
        sViewsWithIds.put(com.selmetix.app.R.id.settingsIcon, 8);
    }
    /**
     * All bits start set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSmartDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSmartDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's argument order, starting with alertsContainer from slot 7 and
        // batteryLayout from slot 3. A slot number changed in the table must be changed here too.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.selmetix.app.screens.view.BatteryPercentageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag left on the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so bind can find it again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag updates from overlapping with a pass that is clearing them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, for example 0x1 after invalidateAll or -1 before
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever variableId is and keeps nothing, since no variable exists here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never anything to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; filling the views is left to code holding the
            // binding.
            mDirtyFlags = 0;
        }
    }
}
