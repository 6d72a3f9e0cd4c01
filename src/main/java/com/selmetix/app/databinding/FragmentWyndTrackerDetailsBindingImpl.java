/*
 * Binds the tracker-details fragment layout to typed view references and holds no bound variables.
 * A static table gives each view id a slot in a 66-entry array. The public constructor has the
 * library's mapBindings fill that array from the inflated view tree, then passes the slots, cast
 * to their widget types, to the superclass constructor. A single dirty-flag word is shared under
 * the instance lock by invalidateAll, hasPendingBindings and executeBindings. Since there are no
 * variables or observed fields, a rebind only clears that word.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class FragmentWyndTrackerDetailsBindingImpl extends FragmentWyndTrackerDetailsBinding  {

    /**
     * Stays null because no included layout needs its own binding, so mapBindings receives null
     * for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot it gets in the bindings array; slot 0 is left for the root view,
     * which is not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 65. For example, R.id.timer goes to slot 50,
        // which the private constructor reads as bindings[50] and casts to SeekBar. A new view
        // needs an unused slot here, a larger count in the mapBindings call, and an argument in
        // the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_layout, 1);
        sViewsWithIds.put(R.id.arrow_horizontal_guide, 2);
        sViewsWithIds.put(R.id.arrow_vertical_guide, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_top, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
        sViewsWithIds.put(R.id.device_image, 8);
        sViewsWithIds.put(R.id.connected_image, 9);
        sViewsWithIds.put(R.id.device_name_tv, 10);
        sViewsWithIds.put(R.id.battery_image_container, 11);
        sViewsWithIds.put(R.id.battery_level_tv, 12);
        sViewsWithIds.put(R.id.guideline_splitter, 13);
        sViewsWithIds.put(R.id.firmware_update_layout, 14);
        sViewsWithIds.put(R.id.guideline_update_end, 15);
        sViewsWithIds.put(R.id.guideline_update_start, 16);
        sViewsWithIds.put(R.id.guideline_update_top, 17);
        sViewsWithIds.put(R.id.guideline_update_bottom, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.update_header_tv, 20);
        sViewsWithIds.put(R.id.update_desc_tv, 21);
        sViewsWithIds.put(R.id.update_btn, 22);
        sViewsWithIds.put(R.id.night_mode_layout, 23);
        sViewsWithIds.put(R.id.guideline_night_mode_end, 24);
        sViewsWithIds.put(R.id.guideline_night_mode_start, 25);
        sViewsWithIds.put(R.id.guideline_night_mode_top, 26);
        sViewsWithIds.put(R.id.guideline_night_mode_bottom, 27);
        sViewsWithIds.put(R.id.night_mode_desc_tv, 28);
        sViewsWithIds.put(R.id.frameLayout9, 29);
        sViewsWithIds.put(R.id.night_mode_switch_tv, 30);
        sViewsWithIds.put(R.id.night_mode_switch, 31);
        sViewsWithIds.put(R.id.battery_saver_layout, 32);
        sViewsWithIds.put(R.id.sec_tv, 33);
        sViewsWithIds.put(R.id.min_5_tv, 34);
        sViewsWithIds.put(R.id.min_10_tv, 35);
        sViewsWithIds.put(R.id.min_15_tv, 36);
        sViewsWithIds.put(R.id.min_30_tv, 37);
        sViewsWithIds.put(R.id.guideline_battery_end, 38);
        sViewsWithIds.put(R.id.guideline_battery_start, 39);
        sViewsWithIds.put(R.id.guideline_battery_top, 40);
        sViewsWithIds.put(R.id.guideline_battery_bottom, 41);
        sViewsWithIds.put(R.id.battery_header_tv, 42);
        sViewsWithIds.put(R.id.constraintLayout2, 43);
        sViewsWithIds.put(R.id.device_battery_image, 44);
        sViewsWithIds.put(R.id.battery_life_tv, 45);
        sViewsWithIds.put(R.id.battery_text_tv, 46);
        sViewsWithIds.put(R.id.guideline2, 47);
        sViewsWithIds.put(R.id.tracker_sense_tv, 48);
        sViewsWithIds.put(R.id.timer_layout, 49);
        sViewsWithIds.put(R.id.timer, 50);
        sViewsWithIds.put(R.id.recalibrate_layout, 51);
        sViewsWithIds.put(R.id.guideline_recalibrate_end, 52);
        sViewsWithIds.put(R.id.guideline_recalibrate_start, 53);
        sViewsWithIds.put(R.id.guideline_recalibrate_top, 54);
        sViewsWithIds.put(R.id.guideline_recalibrate_bottom, 55);
        sViewsWithIds.put(R.id.recalibrate_header_tv, 56);
        sViewsWithIds.put(R.id.calibrate_iv, 57);
        sViewsWithIds.put(R.id.calibrate_tv, 58);
        sViewsWithIds.put(R.id.calibrateTrackerTextView, 59);
        sViewsWithIds.put(R.id.unpairDeviceTextView, 60);
        sViewsWithIds.put(R.id.pairWithPurifierTextview, 61);
        sViewsWithIds.put(R.id.helpTextView, 62);
        sViewsWithIds.put(R.id.firmwareVersion, 63);
        sViewsWithIds.put(R.id.quality_background, 64);
        sViewsWithIds.put(R.id.quality_container, 65);
    }
    /**
     * Root FrameLayout taken from slot 0; it is kept here because it is not among the views handed
     * to the superclass.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 66 is the 65 id slots plus root slot 0. mapBindings walks the tree under root and returns an
     * array indexed by those slots, which the private constructor then consumes.
     */
    public FragmentWyndTrackerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the local field count, so nothing is observed, which matches onFieldChange
     * returning false. The casts follow the superclass parameter order, not slot order: the first
     * two are slots 2 and 3 and the third is slot 42. Reordering them would put a view in the
     * wrong field or fail the cast.
     */
    private FragmentWyndTrackerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (com.selmetix.app.screens.view.BatteryPercentageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (android.widget.FrameLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[65]
            , (android.widget.TextView) bindings[56]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.TextView) bindings[33]
            , (android.widget.SeekBar) bindings[50]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 always holds the root, because mapBindings places the view passed as root there.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Resets the root's tag now that the view is captured in slot 0; setRootTag below then
        // puts this binding on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned. It lowers mDirtyFlags from its all-ones
        // initial value to 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is written here and in executeBindings and read in
        // hasPendingBindings.
        synchronized(this) {
                // A single bit is enough because a whole-layout invalidation is the only change
                // this binding tracks.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the library to run executeBindings later rather than
        // binding inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from invalidateAll until executeBindings clears the flag. No child
        // bindings exist to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, any change notification is reported as unhandled and
        // causes no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value and stores nothing, since this binding holds no
        // variables; callers always get true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to push into views, so executing only clears the flag.
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
