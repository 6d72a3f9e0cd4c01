/*
 * Builds the concrete binding for fragment_wynd_tracker_air by finding views through a fixed
 * id-to-slot table and handing them to the parent constructor in its parameter order. setVariable
 * stores nothing and no fields are observed. As a result, the invalidateAll, requestRebind and
 * executeBindings cycle only raises and clears a flag and writes nothing to the views.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class FragmentWyndTrackerAirBindingImpl extends FragmentWyndTrackerAirBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.quality_circle, 2);
        sViewsWithIds.put(R.id.aiq_cl, 3);
        sViewsWithIds.put(R.id.aiq_value_tv, 4);
        sViewsWithIds.put(R.id.aiq_description, 5);
        sViewsWithIds.put(R.id.connect_tracker_fl, 6);
        sViewsWithIds.put(R.id.bluetooth_problems_fl, 7);
        sViewsWithIds.put(R.id.setup_wynd_fl, 8);
        sViewsWithIds.put(R.id.setupbutton, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWyndTrackerAirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine mapped views in slots 1 to 9. A
        // new entry in sViewsWithIds needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWyndTrackerAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings used to find it. setRootTag
        // then stores this binding on the root, so a later bind or getBinding on that view can
        // return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1 and
        // schedules a rebind.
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
            // A nonzero value means invalidateAll has run since the last executeBindings.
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
        // The parent constructor got a local field count of 0, so no observable field is
        // registered and there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Shares the instance lock with invalidateAll and hasPendingBindings. Without it, a reader
        // on another thread could see a half-written 64-bit long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
