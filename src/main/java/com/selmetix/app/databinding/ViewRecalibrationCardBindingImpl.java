/*
 * Concrete recalibration card binding. It maps the layout's six views into slots 0 to 5, gives the
 * five child views to the parent constructor, and keeps the root FrameLayout itself. One
 * dirty-flag word is set by invalidateAll and cleared by executeBindings under the instance lock,
 * and hasPendingBindings reads it. The holder is accepted through setVariable or setHolder and is
 * stored without affecting any view.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prideza.wynd.R;

public class ViewRecalibrationCardBindingImpl extends ViewRecalibrationCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 5. Slot 0, the root, is found through its tag, and the private
        // constructor reads each slot by index.
        sViewsWithIds.put(R.id.header_tv, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.description_tv, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.secondary_action_button, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.action_button, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.cancel_button, 5);
    }
    /**
     * The root FrameLayout from slot 0, kept only so its marker tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewRecalibrationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed here is the array size, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecalibrationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never requests a rebind. For example,
        // bindings[4] is actionButton because its id was put at 4 above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving getTag free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag set on invalidation; it stays set until executeBindings
                // clears it.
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
            setHolder((com.selmetix.app.widget.RecalibrationCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.selmetix.app.widget.RecalibrationCard Holder) {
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
