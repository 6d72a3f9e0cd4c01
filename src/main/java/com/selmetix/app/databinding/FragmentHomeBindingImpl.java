/*
 * Wires the home screen's three display-mode buttons to a HomeViewModel. The constructor maps the
 * 22 view slots into the parent's fields, creates three click listeners carrying source ids 1 to
 * 3, and schedules a first pass. That pass, triggered by dirty bit 0x2, attaches the listeners. On
 * a click, _internalCallbackOnClick reads the current model and calls onDisplayModeChanged with
 * the air quality type for that source id, so replacing the model later needs no rewiring.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

/**
 * The class implements Listener so the three callback objects can send clicks back to
 * _internalCallbackOnClick with their source id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 21 are found by id. The root at slot 0 and slots 1 to 3 are absent from this
        // map, so those views are found through their binding tags.
        sViewsWithIds.put(R.id.gradient_view, 4);
        sViewsWithIds.put(R.id.help_btn, 5);
        sViewsWithIds.put(R.id.button_group, 6);
        sViewsWithIds.put(R.id.main_aqi_layout, 7);
        sViewsWithIds.put(R.id.primary_aqi_tv, 8);
        sViewsWithIds.put(R.id.secondary_aqi_tv, 9);
        sViewsWithIds.put(R.id.error_tv, 10);
        sViewsWithIds.put(R.id.network_error_layout, 11);
        sViewsWithIds.put(R.id.retry_btn, 12);
        sViewsWithIds.put(R.id.sensed_by_tv, 13);
        sViewsWithIds.put(R.id.device_tv, 14);
        sViewsWithIds.put(R.id.left_btn, 15);
        sViewsWithIds.put(R.id.right_btn, 16);
        sViewsWithIds.put(R.id.device_pager, 17);
        sViewsWithIds.put(R.id.airIdCard, 18);
        sViewsWithIds.put(R.id.airIdIcon, 19);
        sViewsWithIds.put(R.id.airIdTitle, 20);
        sViewsWithIds.put(R.id.airIdDescription, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 covers slot indices 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed up means no observable fields. The argument order must match the parent
        // constructor, and each slot is cast to the view type the parent declares.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // The tags on these three buttons and on the root are cleared once mapping has read them.
        this.aqiBtn.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pm25Btn.setTag(null);
        this.wyndScoreBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        // Running invalidateAll here sets bit 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which executeBindings reads as the signal to attach the
                // click listeners; it also replaces the all-ones starting value.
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
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.tabs.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.tabs.home.HomeViewModel ViewModel) {
        // After storing the model, this sets bit 0x1 and notifies property 2 so registered
        // property-change callbacks hear about it. Bit 0x1 does not enter the listener branch, so
        // the following pass attaches nothing; clicks use the new model because they read
        // mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setViewModel that lands during the
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selmetix.app.screens.tabs.home.HomeViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so this branch runs and all three
        // listeners are set. After a later setViewModel on its own the flags are 0x1, and the
        // branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.aqiBtn.setOnClickListener(mCallback82);
            this.pm25Btn.setOnClickListener(mCallback83);
            this.wyndScoreBtn.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a tap uses the model current then, not the one
        // present when the listeners were attached.
        com.selmetix.app.screens.tabs.home.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id selects the type: 1 gives WYND_SCORE, 2 gives AQI and 3 gives PM25, and
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the click is dropped without any effect.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.WYND_SCORE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.AQI);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDisplayModeChanged(com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType.PM25);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
