/*
 * Concrete binding for the halo mode card. mapBindings puts the root FrameLayout at slot 0 and
 * four id-mapped views at slots 1 to 4, and the private constructor casts them into the base
 * fields. A HaloModeCard holder arrives through setVariable or setHolder and marks bit 0x1, while
 * invalidateAll marks bit 0x2. executeBindings clears the flags without touching the views.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A halo mode card; the holder HaloModeCard sets the views itself.
 */
public class ViewHaloModeCardBindingImpl extends ViewHaloModeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow the base constructor's argument order: background, linear layout,
        // icon, label.
        sViewsWithIds.put(com.selmetix.app.R.id.iconBackground, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.linear_layout, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.modeIcon, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.modeTv, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewHaloModeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 5 is the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHaloModeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag and then stores this binding on the root, so later lookups
        // return this instance. The first pass is requested only after all fields are set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag, because 0x1 is used for the holder.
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
        // Only variable id 1 is handled, with a cast to HaloModeCard that throws for other
        // non-null types. Any other id returns false.
        if (1 == variableId) {
            setHolder((com.selmetix.app.widget.HaloModeCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.selmetix.app.widget.HaloModeCard Holder) {
        // Stored before the flag is raised, so the pass that setHolder schedules sees the new
        // holder.
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this observable binding learn that holder changed. super.requestRebind then
        // schedules executeBindings, and hasPendingBindings stays true until that pass runs.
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
        // The snapshot of the flags is taken and cleared before the holder is read. A later
        // setHolder sets bit 0x1 again and requests another pass.
        com.selmetix.app.widget.HaloModeCard holder = mHolder;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
