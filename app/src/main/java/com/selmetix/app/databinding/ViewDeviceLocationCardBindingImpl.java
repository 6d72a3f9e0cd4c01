/*
 * Binds the room-card layout's seven id-mapped views and carries one variable, a
 * DeviceLocationCard holder. setVariable or setHolder stores the holder, sets bit 0x1 and
 * schedules a pass, while invalidateAll uses bit 0x2. executeBindings snapshots the flags and the
 * holder but writes nothing to the views.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The room card view; the holder is the DeviceLocationCard, which sets the views itself.
 */
public class ViewDeviceLocationCardBindingImpl extends ViewDeviceLocationCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selmetix.app.R.id.arrowIv, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.circleView, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.iconIv, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.iconLayout, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.panelLayout, 5);
        sViewsWithIds.put(com.selmetix.app.R.id.roomTextTv, 6);
        // Seven ids take slots 1 to 7, in the order the private constructor casts them.
        sViewsWithIds.put(com.selmetix.app.R.id.selected_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewDeviceLocationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 8 is the root FrameLayout plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDeviceLocationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to the holder, so 0x2 marks a full refresh. The assignment
                // replaces any pending bits, and the requested pass still runs.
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
        // Only variable id 1 is accepted. A non-null object of another type throws
        // ClassCastException at the cast, while null passes and clears the holder. Any other id
        // returns false, so the caller knows nothing was set.
        if (1 == variableId) {
            setHolder((com.selmetix.app.widget.DeviceLocationCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.selmetix.app.widget.DeviceLocationCard Holder) {
        // The holder is stored before the flag is set, so the scheduled pass reads the new value.
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This binding is observable, so listeners added to it hear that holder changed.
        // requestRebind then schedules executeBindings. For example, with flags at 0, a call to
        // setHolder leaves 0x1 and hasPendingBindings returns true.
        notifyPropertyChanged(com.selmetix.app.BR.holder);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The holder is read after the lock is released. A setHolder that lands after that point
        // sets bit 0x1 again and requests another pass.
        com.selmetix.app.widget.DeviceLocationCard holder = mHolder;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
