/*
 * Fills the Halo details view holder by walking the inflated tree once. A static map assigns each
 * view id a slot in a 39-element array, mapBindings puts each found view into its slot, and the
 * private constructor casts the slots into the parent's fields. No view here is driven by the view
 * model, so a binding pass only clears the dirty flags, and setViewModel just stores the model.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class FragmentHaloDetailsBindingImpl extends FragmentHaloDetailsBinding {

    /**
     * sIncludes is null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the bindings array; slots
        // run from 1 to 38 and slot 0 is left for the root. Example: battery_tv maps to slot 20,
        // the constructor's fifth view argument casts bindings[20] to TextView, and the parent
        // stores it as batteryTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firmwareUpdateNeededLayout, 1);
        sViewsWithIds.put(R.id.menu_badge, 2);
        sViewsWithIds.put(R.id.upgradeFirmwareTitle, 3);
        sViewsWithIds.put(R.id.upgradeFirmwareDescription, 4);
        sViewsWithIds.put(R.id.updateFirmwreButton, 5);
        sViewsWithIds.put(R.id.details_layout, 6);
        sViewsWithIds.put(R.id.arrow_horizontal_guide, 7);
        sViewsWithIds.put(R.id.arrow_vertical_guide, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_top, 11);
        sViewsWithIds.put(R.id.guideline_bottom, 12);
        sViewsWithIds.put(R.id.reconnect_btn, 13);
        sViewsWithIds.put(R.id.device_image, 14);
        sViewsWithIds.put(R.id.connected_layout, 15);
        sViewsWithIds.put(R.id.connected_image, 16);
        sViewsWithIds.put(R.id.device_name_tv, 17);
        sViewsWithIds.put(R.id.battery_layout, 18);
        // This entry and slot 31 take their ids from a different R class than the rest of the map,
        // so both depend on ids defined there.
        sViewsWithIds.put(com.prideza.wynd.R.id.battery_image, 19);
        sViewsWithIds.put(R.id.battery_tv, 20);
        sViewsWithIds.put(R.id.guideline_splitter, 21);
        sViewsWithIds.put(R.id.device_location, 22);
        sViewsWithIds.put(R.id.location_card, 23);
        sViewsWithIds.put(R.id.night_mode_layout, 24);
        sViewsWithIds.put(R.id.guideline_night_mode_end, 25);
        sViewsWithIds.put(R.id.guideline_night_mode_start, 26);
        sViewsWithIds.put(R.id.guideline_night_mode_top, 27);
        sViewsWithIds.put(R.id.guideline_night_mode_bottom, 28);
        sViewsWithIds.put(R.id.night_mode_desc_tv, 29);
        sViewsWithIds.put(R.id.frameLayout9, 30);
        sViewsWithIds.put(com.prideza.wynd.R.id.lightSelectionPickerContainer, 31);
        sViewsWithIds.put(R.id.lightModeSettingRevert, 32);
        sViewsWithIds.put(R.id.pairAnotherHalo, 33);
        sViewsWithIds.put(R.id.unpairHalo, 34);
        sViewsWithIds.put(R.id.onHelpClicked, 35);
        sViewsWithIds.put(R.id.firmwareVersion, 36);
        sViewsWithIds.put(R.id.quality_background, 37);
        sViewsWithIds.put(R.id.quality_container, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The count 39 is one more than the highest slot, so indices 0 to 38 all fit. A slot whose id
     * no view in the inflated layout carries stays null, so the layout and this map must be kept
     * in step.
     */
    public FragmentHaloDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The zero passed up means no observable fields. The argument order must match the parent
     * constructor's parameter list exactly; a slot number out of step with sViewsWithIds would
     * store the wrong view or throw ClassCastException at the cast.
     */
    private FragmentHaloDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.selmetix.app.screens.view.BatteryPercentageView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.selmetix.app.screens.view.ChipSelectionPicker) bindings[31]
            , (com.selmetix.app.widget.DeviceLocationCard) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is found by its binding tag rather than by id, and clearing the tag afterwards
        // frees it for other uses.
        this.mboundView0.setTag(null);
        // This stores the binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which replaces the all-ones starting value. executeBindings
                // never tests individual bits, so any nonzero value simply means a pass is
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. Once executeBindings zeroes the flags, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts; any other id returns false so the
        // caller can tell nothing was applied.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsViewModel ViewModel) {
        // The model is only stored: no dirty bit, notification or rebind follows, so no view
        // reflects it and it is reachable only through getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because no fields are observed, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the same lock that invalidateAll uses keeps hasPendingBindings
            // consistent across threads; there are no view assignments to perform.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
