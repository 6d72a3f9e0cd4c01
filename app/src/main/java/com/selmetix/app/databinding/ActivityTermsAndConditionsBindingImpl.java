/*
 * Binds the activity_terms_and_conditions layout, which has no variables. A static table maps
 * seven view ids to slots 1–7. The constructor has mapBindings fill an eight-slot array from the
 * root, passes slots 1–7 to the base class and keeps slot 0 as the root ConstraintLayout. The
 * dirty flag only tracks the initial full pass: invalidateAll sets it, and executeBindings clears
 * it without updating any view.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Terms and conditions: toolbar with back, and the text. No variables.
 */
public class ActivityTermsAndConditionsBindingImpl extends ActivityTermsAndConditionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the constructor casts. For example, toolbar_back is
        // slot 7 and is read as an ImageView, so a slot read as the wrong type throws
        // ClassCastException at construction.
        sViewsWithIds.put(com.selmetix.app.R.id.guideline_bottom, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.guideline_end, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.guideline_start, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.termTextTv, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.termsTv, 5);
        sViewsWithIds.put(com.selmetix.app.R.id.toolbar, 6);
        sViewsWithIds.put(com.selmetix.app.R.id.toolbar_back, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a first pass pending, so hasPendingBindings is true until executeBindings runs.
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
        // With no variables nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no id reaches here and false asks for no rebind.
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
