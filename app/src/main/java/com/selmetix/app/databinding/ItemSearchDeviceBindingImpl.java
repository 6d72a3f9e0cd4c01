/*
 * Connects the device search card layout to its binding object. The card itself is the root and is
 * handed to the base class together with the chevron, image and name views. The same dirty-flag
 * cycle as the other rows applies: the constructor requests a pass, and the pass clears the flags.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A device search result card. No variables.
 */
public class ItemSearchDeviceBindingImpl extends ItemSearchDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the argument order of the base constructor. The card root is slot 0
        // and needs no entry here.
        sViewsWithIds.put(com.selmetix.app.R.id.chevronRight, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.deviceImage, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.deviceName, 3);
    }
    // views

    public ItemSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 4 is the root card plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // No private root field exists here. The card in slot 0 goes to the base constructor, and
        // its mapping tag is cleared through the base-class field.
        this.searchMaterialCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this leaves exactly bit 0x1 set, and requestRebind schedules
                // executeBindings to clear it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and zeroes them while holding the lock, so hasPendingBindings
            // turns false once the pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
