/*
 * Concrete binding for fragment_wynd_halo_air that locates its views and keeps a dirty-flag word
 * for pending work. The constructor walks the inflated hierarchy with mapBindings, using
 * sViewsWithIds to slot each id into an 11-entry array, then passes those views to the base class
 * in field order. setVariable routes variable id 2 to setViewModel. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

public class FragmentWyndHaloAirBindingImpl extends FragmentWyndHaloAirBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its index in the bindings array. Index 0 is kept for the root, so
        // the ten ids take 1 to 10 and the array size passed to mapBindings is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.quality_circle, 2);
        sViewsWithIds.put(R.id.aiq_cl, 3);
        sViewsWithIds.put(R.id.aiq_value_tv, 4);
        sViewsWithIds.put(R.id.aiq_description, 5);
        sViewsWithIds.put(R.id.connect_halo_fl, 6);
        sViewsWithIds.put(R.id.internet_problems_fl, 7);
        sViewsWithIds.put(R.id.disconnected_tv, 8);
        sViewsWithIds.put(R.id.setup_halo, 9);
        sViewsWithIds.put(R.id.setupHaloButton, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWyndHaloAirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statements before a this() call, so mapBindings runs as an argument
        // expression, filling the array before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWyndHaloAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing the root's tag drops the marker mapBindings used to find it, and setRootTag
        // then links the root view back to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L sets the one flag this binding keeps, so hasPendingBindings reports true
                // until executeBindings clears the word.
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
        // 2 is the only variable id accepted. Any other id leaves the binding untouched and
        // returns false, telling the caller the value was not consumed.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirViewModel ViewModel) {
        // Stores the model for getViewModel to return.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable can report a change and
        // this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag word, so once a pending rebind runs, hasPendingBindings reads
            // false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
