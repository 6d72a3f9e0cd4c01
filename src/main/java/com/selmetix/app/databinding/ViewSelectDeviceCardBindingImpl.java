/*
 * Concrete binding that finds the layout's views by id and tracks pending work in a dirty-flag
 * field guarded by this object's lock. The constructor has mapBindings fill a five-slot array,
 * casts each slot to its view type, then marks everything dirty and requests a rebind.
 * executeBindings only clears the flags, so setting the holder never changes any view.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class ViewSelectDeviceCardBindingImpl extends ViewSelectDeviceCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot the private constructor casts. For example, card_frame
        // goes to slot 1 as a RelativeLayout and device_image to slot 4 as an ImageView; slot 0 is
        // always the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_frame, 1);
        sViewsWithIds.put(R.id.selected_icon, 2);
        sViewsWithIds.put(R.id.device_name_tv, 3);
        sViewsWithIds.put(R.id.device_image, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewSelectDeviceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSelectDeviceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
        // Returning false for any other id tells the caller that this layout has no such variable.
        boolean variableSet = true;
        // 1 is the generated id of the "holder" variable
        if (1 == variableId) {
            setHolder((com.selmetix.app.widget.SelectDeviceCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.selmetix.app.widget.SelectDeviceCard Holder) {
        // The holder is only stored: no flag is set and no rebind is requested.
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (a count of 0 is passed to the superclass), so no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
