/*
 * Holds the devices screen's views without any binding expressions. executeBindings only clears
 * the dirty flags, nothing is observed, and setting the view model stores it without scheduling a
 * rebind. Its work is to locate the layout's ten views once in the constructor, hand nine of them
 * to the base class and keep the root FrameLayout itself. The views are reached through the public
 * fields of FragmentDevicesBinding.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDevicesBindingImpl extends FragmentDevicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by its id. The number stored with each id is that
        // view's index in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selmetix.app.R.id.shareDb, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.iotDevicesRecycler, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.devices_fragment_ll, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.bottomButtonsContainer, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.add_new_device_fl, 5);
        sViewsWithIds.put(com.selmetix.app.R.id.editRoomAndLocations, 6);
        sViewsWithIds.put(com.selmetix.app.R.id.filterByDevice, 7);
        sViewsWithIds.put(com.selmetix.app.R.id.no_devices_ll, 8);
        sViewsWithIds.put(com.selmetix.app.R.id.setupDevices, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Only bit 0x2 is used, for a full invalidation. The initial -1 marks everything dirty until
     * the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root FrameLayout, and 1 to 9 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.devices.DevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model for getViewModel. No flags are set and no rebind is requested, since
     * executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable com.selmetix.app.screens.devices.DevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole binding pass, so hasPendingBindings returns false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
