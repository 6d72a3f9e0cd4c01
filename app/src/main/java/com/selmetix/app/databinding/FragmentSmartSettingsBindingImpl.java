/*
 * Binds the fragment_smart_settings layout, which declares no variables and observes no fields.
 * The constructor maps the ScrollView root and seven views found by id into an array. It passes
 * slots 1 to 7 to the base class in the order of its fields and schedules one bind pass. That pass
 * only clears the dirty flags.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The optimization settings: light and fan mode pickers, the fan speed bar, reset and save. No variables.
 */
public class FragmentSmartSettingsBindingImpl extends FragmentSmartSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the indexes cast in the private constructor, for
        // example slot 3 for haloLightModeSelector; a mismatch puts a view in the wrong field or
        // fails the cast.
        sViewsWithIds.put(com.selmetix.app.R.id.fanSpedSeekBar, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.fanSpeedOptions, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.haloLightModeSelector, 3);
        sViewsWithIds.put(com.selmetix.app.R.id.homePurifierFanModeSelector, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.homePurifierLightsSelector, 5);
        sViewsWithIds.put(com.selmetix.app.R.id.resetSettings, 6);
        sViewsWithIds.put(com.selmetix.app.R.id.saveChanges, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSmartSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 8 is the root plus the seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSmartSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.selmetix.app.screens.view.ChipSelectionPicker) bindings[3]
            , (com.selmetix.app.screens.view.ChipSelectionPicker) bindings[4]
            , (com.selmetix.app.screens.view.ChipSelectionPicker) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root then carries this binding, so looking up the binding from that view finds this
        // instance.
        setRootTag(root);
        // Runs last so that every field is assigned before a bind pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value is overwritten with the single bit used here, so
                // hasPendingBindings stays true until the first executeBindings.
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
        // Zeroing the flags under the lock is all this pass does; afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
