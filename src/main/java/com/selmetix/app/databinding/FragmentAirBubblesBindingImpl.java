/*
 * Binds the air-bubbles layout's six clickable views to an AirBubblesViewModel by routing their
 * clicks through one numbered callback method. The constructor collects 29 views into an array
 * with mapBindings, hands them to the superclass, and creates six listener objects that each carry
 * a source id from 1 to 6. A full invalidation sets dirty bit 0x2, and the next executeBindings
 * attaches those listeners. Setting the view model sets only bit 0x1 and signals property 2.
 * Clicks read mViewModel at the moment of the click, so a new view model takes effect without
 * reattaching any listener, and every method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

/**
 * Implements the generated OnClickListener.Listener interface so each listener made in the
 * constructor can hand its source id and clicked view back to _internalCallbackOnClick on this
 * binding.
 */
public class FragmentAirBubblesBindingImpl extends FragmentAirBubblesBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, here slots 7 to 28; slots 0 to 6
        // are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_btn, 7);
        sViewsWithIds.put(R.id.location_et, 8);
        sViewsWithIds.put(R.id.air_bubbles_tv, 9);
        sViewsWithIds.put(R.id.done_btn, 10);
        sViewsWithIds.put(R.id.button_group, 11);
        sViewsWithIds.put(R.id.country_tv, 12);
        sViewsWithIds.put(R.id.aqi_layout, 13);
        sViewsWithIds.put(R.id.aqi_tv, 14);
        sViewsWithIds.put(R.id.co_layout, 15);
        sViewsWithIds.put(R.id.co_tv, 16);
        sViewsWithIds.put(R.id.no2_layout, 17);
        sViewsWithIds.put(R.id.no2_tv, 18);
        sViewsWithIds.put(R.id.o3_layout, 19);
        sViewsWithIds.put(R.id.o3_tv, 20);
        sViewsWithIds.put(R.id.pm10_layout, 21);
        sViewsWithIds.put(R.id.pm10_tv, 22);
        sViewsWithIds.put(R.id.pm25_layout, 23);
        sViewsWithIds.put(R.id.pm25_tv, 24);
        sViewsWithIds.put(R.id.so2_layout, 25);
        sViewsWithIds.put(R.id.so2_tv, 26);
        sViewsWithIds.put(R.id.wynd_score_layout, 27);
        sViewsWithIds.put(R.id.wynd_score_tv, 28);
    }
    /**
     * One listener per clickable view, each built with a fixed source id; the number in the field
     * name is the id plus 23, so mCallback24 carries id 1 and mCallback29 carries id 6.
     */
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    /**
     * Asks mapBindings for 29 slots, one more than the highest slot 28 in sViewsWithIds, so every
     * index the private constructor reads exists.
     */
    public FragmentAirBubblesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects; a layout whose view at a slot has
     * another type would throw ClassCastException here. The 0 after root means no observable
     * fields are tracked, which matches the empty onFieldChange.
     */
    private FragmentAirBubblesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Sets the tag of each of these seven views to null once mapping is done.
        this.aqiBtn.setTag(null);
        this.infoBtn.setTag(null);
        this.locationBtn.setTag(null);
        this.pm25Btn.setTag(null);
        this.shareBtn.setTag(null);
        this.slidingLayout.setTag(null);
        this.wyndScoreBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.selmetix.app.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.selmetix.app.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        // Runs last, after all six listeners exist, so the bit 0x2 it sets makes the first
        // executeBindings attach non-null listeners.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, so a pending 0x1 is dropped, but 0x2 alone already makes
     * executeBindings attach all listeners; requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, from construction until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is recognised. For example, setVariable(2, model) calls setViewModel and
     * returns true, while setVariable(3, model) stores nothing and returns false. A value for id 2
     * that is not an AirBubblesViewModel fails the cast with ClassCastException, and null is
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.tabs.outside.AirBubblesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before taking the lock, then marks bit 0x1, signals property 2 and
     * schedules a rebind. executeBindings does nothing for bit 0x1 alone, because the click
     * handlers read mViewModel only when a click happens; passing null makes later clicks do
     * nothing.
     */
    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.tabs.outside.AirBubblesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every local field id falls to the empty default and
     * the method reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a setViewModel or invalidateAll that arrives
     * during this pass sets fresh bits and gets its own pass. For example, after setViewModel
     * alone the flags are 0x1, 0x1 & 0x2 is 0, and no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.aqiBtn.setOnClickListener(mCallback26);
            this.infoBtn.setOnClickListener(mCallback24);
            this.locationBtn.setOnClickListener(mCallback28);
            this.pm25Btn.setOnClickListener(mCallback27);
            this.shareBtn.setOnClickListener(mCallback29);
            this.wyndScoreBtn.setOnClickListener(mCallback25);
        }
    }

    /**
     * Dispatches on the listener's source id: 1 calls onInfoClicked, 2, 3 and 4 switch the display
     * mode to WYND_SCORE, AQI and PM25, 5 calls onMyLocationClicked and 6 calls onShareClicked.
     * Any other id is ignored, as is any click while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInfoClicked();
                }
                break;
            }
            // The view-to-id pairing is fixed in executeBindings: wyndScoreBtn holds mCallback25,
            // whose id is 2, so a tap there lands in this case and selects WYND_SCORE.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.WYND_SCORE)
                com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType viewModelOnDisplayModeChangedWYNDSCOREViewModelJavaLangObjectNull = null;
                // viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.WYND_SCORE)
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModelJavaLangObjectNull1 = null;
                // viewModel
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelJavaLangObjectNull1 = (viewModel);
                    viewModelOnDisplayModeChangedWYNDSCOREViewModelJavaLangObjectNull = com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.WYND_SCORE;
                    viewModelJavaLangObjectNull1.onDisplayModeChanged(viewModelOnDisplayModeChangedWYNDSCOREViewModelJavaLangObjectNull);
                }
                break;
            }
            // Tests viewModel == null and negates it, which has the same effect as the != null
            // test in the other cases.
            case 3: {
                // localize variables for thread safety
                // viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.AQI)
                com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType viewModelOnDisplayModeChangedAQIViewModelJavaLangObjectNull = null;
                // viewModel == null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.AQI)
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModelJavaLangObjectNull1 = null;
                // viewModel
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {



                    viewModelJavaLangObjectNull1 = (viewModel);
                    viewModelOnDisplayModeChangedAQIViewModelJavaLangObjectNull = com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.AQI;
                    viewModelJavaLangObjectNull1.onDisplayModeChanged(viewModelOnDisplayModeChangedAQIViewModelJavaLangObjectNull);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.PM25)
                com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType viewModelOnDisplayModeChangedPM25ViewModelJavaLangObjectNull = null;
                // viewModel == null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.PM25)
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModelJavaLangObjectNull1 = null;
                // viewModel
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {



                    viewModelJavaLangObjectNull1 = (viewModel);
                    viewModelOnDisplayModeChangedPM25ViewModelJavaLangObjectNull = com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.PM25;
                    viewModelJavaLangObjectNull1.onDisplayModeChanged(viewModelOnDisplayModeChangedPM25ViewModelJavaLangObjectNull);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMyLocationClicked();
                }
                break;
            }
            // Trace for a share tap: shareBtn holds mCallback29, built with id 6, so this case
            // runs and calls onShareClicked when a model is set.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.tabs.outside.AirBubblesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShareClicked();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor overwrites it
     * with 0x2. Bit 0x1 marks a view model change and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
