/*
 * Builds the concrete binding for the purifier details layout. A static table maps each view id to
 * a slot index, mapBindings fills a 68-slot array from the root, and the private constructor
 * passes those slots to the parent in the parent's parameter order. mDirtyFlags, starting with
 * every bit set and guarded by synchronized(this), records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. The only variable
 * accepted is the view model, through setVariable with id 2. Because no view attribute reads it
 * here, executing bindings changes no view.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

/**
 * The concrete type that inflate and bind on the parent produce for this layout. It fills every
 * parent field from the slot array.
 */
public class FragmentWyndPurifierDetailsBindingImpl extends FragmentWyndPurifierDetailsBinding  {

    /**
     * Null because the layout declares no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so entries run from 1 to 67.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: firmwareUpdateNeededLayout goes to slot 1, so the constructor reads
        // bindings[1], casts it to RelativeLayout and passes it as the firmwareUpdateNeededLayout
        // argument.
        sViewsWithIds.put(R.id.firmwareUpdateNeededLayout, 1);
        sViewsWithIds.put(R.id.menu_badge, 2);
        sViewsWithIds.put(R.id.upgradeFirmwareTitle, 3);
        sViewsWithIds.put(R.id.upgradeFirmwareDescription, 4);
        sViewsWithIds.put(R.id.details_layout, 5);
        sViewsWithIds.put(R.id.bluetoothBadge, 6);
        sViewsWithIds.put(R.id.arrow_horizontal_guide, 7);
        sViewsWithIds.put(R.id.arrow_vertical_guide, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_top, 11);
        sViewsWithIds.put(R.id.guideline_bottom, 12);
        sViewsWithIds.put(R.id.device_image, 13);
        sViewsWithIds.put(R.id.connected_image, 14);
        sViewsWithIds.put(R.id.device_name_tv, 15);
        // This id comes from a different R class than the others, but it is handled the same way:
        // slot 16 is read back as bindings[16] and cast to BatteryPercentageView.
        sViewsWithIds.put(com.prideza.wynd.R.id.battery_image, 16);
        sViewsWithIds.put(R.id.battery_level_tv, 17);
        sViewsWithIds.put(R.id.guideline_splitter, 18);
        sViewsWithIds.put(R.id.firmware_update_layout, 19);
        sViewsWithIds.put(R.id.guideline_update_end, 20);
        sViewsWithIds.put(R.id.guideline_update_start, 21);
        sViewsWithIds.put(R.id.guideline_update_top, 22);
        sViewsWithIds.put(R.id.guideline_update_bottom, 23);
        sViewsWithIds.put(R.id.imageView, 24);
        sViewsWithIds.put(R.id.update_header_tv, 25);
        sViewsWithIds.put(R.id.update_desc_tv, 26);
        sViewsWithIds.put(R.id.update_btn, 27);
        sViewsWithIds.put(R.id.purification_rate_layout, 28);
        sViewsWithIds.put(R.id.guideline_recalibrate_end, 29);
        sViewsWithIds.put(R.id.guideline_recalibrate_start, 30);
        sViewsWithIds.put(R.id.guideline_recalibrate_top, 31);
        sViewsWithIds.put(R.id.guideline_recalibrate_bottom, 32);
        sViewsWithIds.put(R.id.purification_rate_tv, 33);
        sViewsWithIds.put(R.id.purification_seek, 34);
        sViewsWithIds.put(R.id.auto_mode_layout, 35);
        sViewsWithIds.put(R.id.guideline_auto_mode_end, 36);
        sViewsWithIds.put(R.id.guideline_auto_mode_start, 37);
        sViewsWithIds.put(R.id.guideline_auto_mode_top, 38);
        sViewsWithIds.put(R.id.guideline_auto_mode_bottom, 39);
        sViewsWithIds.put(R.id.auto_mode_desc_tv, 40);
        sViewsWithIds.put(R.id.frameLayout10, 41);
        sViewsWithIds.put(R.id.auto_mode_switch, 42);
        sViewsWithIds.put(R.id.night_mode_layout, 43);
        sViewsWithIds.put(R.id.guideline_night_mode_end, 44);
        sViewsWithIds.put(R.id.guideline_night_mode_start, 45);
        sViewsWithIds.put(R.id.guideline_night_mode_top, 46);
        sViewsWithIds.put(R.id.guideline_night_mode_bottom, 47);
        sViewsWithIds.put(R.id.night_mode_desc_tv, 48);
        sViewsWithIds.put(R.id.frameLayout9, 49);
        sViewsWithIds.put(R.id.night_mode_switch_tv, 50);
        sViewsWithIds.put(R.id.night_mode_switch, 51);
        sViewsWithIds.put(R.id.filter_life_layout, 52);
        sViewsWithIds.put(R.id.guideline_filter_end, 53);
        sViewsWithIds.put(R.id.guideline_filter_start, 54);
        sViewsWithIds.put(R.id.guideline_filter_top, 55);
        sViewsWithIds.put(R.id.guideline_filter_bottom, 56);
        sViewsWithIds.put(R.id.filter_header_tv, 57);
        sViewsWithIds.put(R.id.progressBar, 58);
        sViewsWithIds.put(R.id.used_tv, 59);
        sViewsWithIds.put(R.id.filter_life_tv, 60);
        sViewsWithIds.put(R.id.changed_filter_btn, 61);
        sViewsWithIds.put(R.id.order_here_tv, 62);
        sViewsWithIds.put(R.id.wyndLinkButton, 63);
        sViewsWithIds.put(R.id.unpairAndPairAnotherDeviceBtn, 64);
        sViewsWithIds.put(R.id.pairWithTrackerBtn, 65);
        sViewsWithIds.put(R.id.helpButton, 66);
        // 67 is the highest slot; together with root slot 0, that gives the array size of 68
        // passed to mapBindings.
        sViewsWithIds.put(R.id.firmwareVersion, 67);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the root hierarchy and places each view listed in sViewsWithIds at its
     * slot, and the root at slot 0. The filled array is then handed to the private constructor.
     */
    public FragmentWyndPurifierDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent declares. If a view in the layout had a different
     * class, the cast would throw ClassCastException here. The 0 passed as the local field count
     * means no observable fields are tracked, which is why onFieldChange has nothing to handle.
     */
    private FragmentWyndPurifierDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[42]
            , (com.selmetix.app.screens.view.BatteryPercentageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[57]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.TextView) bindings[60]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[48]
            , (android.widget.FrameLayout) bindings[43]
            , (androidx.appcompat.widget.SwitchCompat) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (com.selmetix.app.widget.FilterLifeView) bindings[58]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (com.selmetix.app.widget.PurificationSeekbar) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[59]
            , (android.widget.FrameLayout) bindings[63]
            );
        // Slot 0 holds the layout root, a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind it schedules never sees a
        // partly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used to write them, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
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
        // 2 is the variable id this binding accepts for the view model. Any other id leaves state
        // untouched and returns false, telling the caller the variable is not part of this layout.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierDetailsViewModel ViewModel) {
        // Stores the reference only. It sets no dirty flag and requests no rebind, so getViewModel
        // sees the new value at once while the views stay as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change can reach this binding, so it
        // always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: with no bound expressions, no view is updated,
            // and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
