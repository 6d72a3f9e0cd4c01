/*
 * Concrete seek bar binding. It maps the four views of the layout into slots 0 to 3, passes them
 * to the parent, and keeps one dirty-flag word that invalidateAll sets and executeBindings clears
 * under the instance lock. The holder arrives through setVariable or setHolder and is only stored;
 * no view is updated from it, and no fields are observed.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class ViewPurificationSeekbarBindingImpl extends ViewPurificationSeekbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 3, which the private constructor reads back by index. Slot 0, the
        // root container, is found through its tag instead.
        sViewsWithIds.put(R.id.seekbar, 1);
        sViewsWithIds.put(R.id.inside_text_tv, 2);
        sViewsWithIds.put(R.id.triangle, 3);
    }

    public ViewPurificationSeekbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed here is the array size and must cover the highest slot used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPurificationSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (me.tankery.lib.circularseekbar.CircularSeekBar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag mapBindings used to find the root container.
        this.seekbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag set on invalidation. Any nonzero value keeps
                // hasPendingBindings true until executeBindings zeroes it.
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
        // 1 is the id of the "holder" variable
        if (1 == variableId) {
            setHolder((com.selmetix.app.widget.PurificationSeekbar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.selmetix.app.widget.PurificationSeekbar Holder) {
        // Stored without marking the binding dirty, because no binding expression reads the
        // holder.
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, because no view depends on the holder.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
