/*
 * Supplies the concrete binding for the purifier-details layout. A static table assigns each view
 * id a slot number. At construction, `mapBindings` walks the inflated tree once and fills a
 * 61-slot array, and the private constructor casts each slot to its field type in the parent's
 * parameter order. The layout declares no variables or observable fields, so the dirty-flag
 * methods only track whether one pass of `executeBindings` is still pending, and that pass just
 * clears the flag. `invalidateAll`, `hasPendingBindings` and `executeBindings` share `mDirtyFlags`
 * under a lock on `this`.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class FragmentWyndHomePurifierDetailsBindingImpl extends FragmentWyndHomePurifierDetailsBinding  {

    /**
     * Null means the layout has no included sub-layouts that carry bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot in the array built by `mapBindings`. A view whose id is
     * absent from this table gets no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads. For example,
        // `auto_mode_desc_tv` maps to 31, and `bindings[31]` is cast to `TextView` for
        // `autoModeDescTv`. If you change one side without the other, a view lands in the wrong
        // field, or the cast throws `ClassCastException`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optimizationModifiedLayout, 1);
        sViewsWithIds.put(R.id.settingsIcon, 2);
        sViewsWithIds.put(R.id.optimizationModifiedTitle, 3);
        sViewsWithIds.put(R.id.optimizationModifiedDescription, 4);
        sViewsWithIds.put(R.id.revertToOptimizationButton, 5);
        sViewsWithIds.put(R.id.firmwareUpdateNeededLayout, 6);
        sViewsWithIds.put(R.id.menu_badge, 7);
        sViewsWithIds.put(R.id.upgradeFirmwareTitle, 8);
        sViewsWithIds.put(R.id.upgradeFirmwareDescription, 9);
        sViewsWithIds.put(R.id.updateFirmwreButton, 10);
        sViewsWithIds.put(R.id.details_layout, 11);
        sViewsWithIds.put(R.id.device_image, 12);
        sViewsWithIds.put(R.id.reconnect_btn, 13);
        sViewsWithIds.put(R.id.connected_image, 14);
        sViewsWithIds.put(R.id.device_name_tv, 15);
        sViewsWithIds.put(R.id.guideline_splitter, 16);
        sViewsWithIds.put(R.id.device_location, 17);
        sViewsWithIds.put(R.id.location_card, 18);
        sViewsWithIds.put(R.id.purification_rate_layout, 19);
        sViewsWithIds.put(R.id.guideline_recalibrate_end, 20);
        sViewsWithIds.put(R.id.guideline_recalibrate_start, 21);
        sViewsWithIds.put(R.id.guideline_recalibrate_top, 22);
        sViewsWithIds.put(R.id.guideline_recalibrate_bottom, 23);
        sViewsWithIds.put(R.id.purification_rate_tv, 24);
        sViewsWithIds.put(R.id.purification_seek, 25);
        sViewsWithIds.put(R.id.auto_mode_layout, 26);
        sViewsWithIds.put(R.id.guideline_auto_mode_end, 27);
        sViewsWithIds.put(R.id.guideline_auto_mode_start, 28);
        sViewsWithIds.put(R.id.guideline_auto_mode_top, 29);
        sViewsWithIds.put(R.id.guideline_auto_mode_bottom, 30);
        sViewsWithIds.put(R.id.auto_mode_desc_tv, 31);
        sViewsWithIds.put(R.id.frameLayout10, 32);
        sViewsWithIds.put(R.id.auto_mode_switch, 33);
        sViewsWithIds.put(R.id.autoModeSettingRevert, 34);
        sViewsWithIds.put(R.id.night_mode_layout, 35);
        sViewsWithIds.put(R.id.guideline_night_mode_end, 36);
        sViewsWithIds.put(R.id.guideline_night_mode_start, 37);
        sViewsWithIds.put(R.id.guideline_night_mode_top, 38);
        sViewsWithIds.put(R.id.guideline_night_mode_bottom, 39);
        sViewsWithIds.put(R.id.night_mode_desc_tv, 40);
        sViewsWithIds.put(R.id.frameLayout9, 41);
        // This key comes from a different package's `R` class. The lookup finds the view only if
        // that id equals the id the view actually has in this inflated layout.
        sViewsWithIds.put(com.prideza.wynd.R.id.lightSelectionPickerContainer, 42);
        sViewsWithIds.put(R.id.lightModeSettingRevert, 43);
        sViewsWithIds.put(R.id.filter_life_layout, 44);
        sViewsWithIds.put(R.id.guideline_filter_end, 45);
        sViewsWithIds.put(R.id.guideline_filter_start, 46);
        sViewsWithIds.put(R.id.guideline_filter_top, 47);
        sViewsWithIds.put(R.id.guideline_filter_bottom, 48);
        sViewsWithIds.put(R.id.filter_header_tv, 49);
        sViewsWithIds.put(R.id.filter_life_fl, 50);
        sViewsWithIds.put(R.id.filter_life_progress, 51);
        sViewsWithIds.put(R.id.used_tv, 52);
        sViewsWithIds.put(R.id.filter_life_tv, 53);
        sViewsWithIds.put(R.id.changed_filter_btn, 54);
        sViewsWithIds.put(R.id.order_here_tv, 55);
        sViewsWithIds.put(R.id.prideZaLinkContainer, 56);
        sViewsWithIds.put(R.id.pairAnotherHomePurifier, 57);
        sViewsWithIds.put(R.id.unpairTextView, 58);
        sViewsWithIds.put(R.id.helpTextView, 59);
        sViewsWithIds.put(R.id.firmwareVersion, 60);
    }

    /**
     * The size 61 covers slot 0 for the root plus slots 1 to 60 from the id table.
     */
    public FragmentWyndHomePurifierDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private FragmentWyndHomePurifierDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A `_localFieldCount` of 0 means no observable fields are registered, which matches
        // `onFieldChange` always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[49]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ProgressBar) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[60]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.FrameLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (com.selmetix.app.screens.view.ChipSelectionPicker) bindings[42]
            , (com.selmetix.app.widget.DeviceLocationCard) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (com.selmetix.app.widget.PurificationSeekbar) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[52]
            );
        // Clears the tag left on the root view, which the mapping step has already consumed.
        this.nestedScrollView.setTag(null);
        // Associates this binding with the root view, so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so a binding fresh from
        // construction reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for everything being stale. No variables exist, so no other bits
                // are ever set.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass rather than running `executeBindings` inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from `invalidateAll` until `executeBindings` resets the flags to 0.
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
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions to apply, so the pass only resets the flags. It takes the
        // same lock as `invalidateAll` and `hasPendingBindings`, which may run on other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
