/*
 * Builds the concrete binding for fragment_select_location by having mapBindings scan the inflated
 * tree into a five-slot array, keyed by the id table set up once in the static block. The
 * constructor casts each slot to its view type, passes four of them to the base class, and keeps
 * the root LinearLayout itself. It then marks everything dirty through invalidateAll. A
 * synchronized dirty mask ties invalidateAll, hasPendingBindings and executeBindings together, and
 * executeBindings only clears it.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A header and subtitle above a list of locations, and an "add new" action. No variables.
 */
public class FragmentSelectLocationBindingImpl extends FragmentSelectLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // With these entries mapBindings fills the array as [0] root, [1] addNewButton, [2]
        // header_tv, [3] room_rv, [4] subtitle_tv. The casts in the constructor assume exactly
        // this order, so an index changed here must change there too.
        sViewsWithIds.put(com.selmetix.app.R.id.addNewButton, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.header_tv, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.room_rv, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.subtitle_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSelectLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 5 is the highest index placed in sViewsWithIds plus one, so every listed view gets
        // a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after all fields are assigned, because it can lead to a rebind that reads this
        // binding's state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
