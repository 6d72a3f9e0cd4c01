/*
 * Connects the select-device views to SelectDeviceViewModel in two directions. Clicks on the back
 * button, five device cards, a button and the pairing text become view-model calls, and the card
 * whose DeviceType equals the value of viewModel.selectedType is shown as selected. Each click
 * listener carries a source id, and _internalCallbackOnClick switches on that id. Changes set bits
 * in mDirtyFlags: 0x1 for selectedType, 0x2 for viewModel and 0x4 for a full refresh.
 * requestRebind schedules executeBindings, which takes and clears the bits under the lock and
 * updates only the views those bits concern.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class ActivitySelectDeviceBindingImpl extends ActivitySelectDeviceBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by their id rather than by a binding tag get fixed slots in the bindings array:
    // the action bar at 9 and the device list at 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar_layout, 9);
    sViewsWithIds.put(R.id.select_device_layout, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * From the click ids and selected bindings below, cards 2 to 6 stand for WyndHalo,
   * WyndHomePurifier, WyndPlus, WyndEssential and WyndTracker, in that order.
   */
  @NonNull
  private final com.selmetix.app.widget.SelectDeviceCard mboundView2;
  @NonNull
  private final com.selmetix.app.widget.SelectDeviceCard mboundView3;
  @NonNull
  private final com.selmetix.app.widget.SelectDeviceCard mboundView4;
  @NonNull
  private final com.selmetix.app.widget.SelectDeviceCard mboundView5;
  @NonNull
  private final com.selmetix.app.widget.SelectDeviceCard mboundView6;
  @NonNull
  private final android.widget.Button mboundView7;
  // listeners
  private final View.OnClickListener mCallback17;
  /**
   * Each field's number is 9 more than the source id its listener carries: mCallback10 carries 1
   * and mCallback17 carries 8.
   */
  private final View.OnClickListener mCallback15;
  private final View.OnClickListener mCallback13;
  private final View.OnClickListener mCallback11;
  private final View.OnClickListener mCallback16;
  private final View.OnClickListener mCallback14;
  private final View.OnClickListener mCallback12;
  private final View.OnClickListener mCallback10;

  public ActivitySelectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an 11-slot array, indexes 0 to 10, one slot per indexed
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivitySelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the selectedType LiveData alone. Slots 9, 8, 1 and 10 fill
    // the parent's public view fields.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[10]
      );
    // Views are now held in fields, so the tags that mapBindings used to find them are cleared.
    this.beignPairingBtn.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.selmetix.app.widget.SelectDeviceCard) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.selmetix.app.widget.SelectDeviceCard) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.selmetix.app.widget.SelectDeviceCard) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.selmetix.app.widget.SelectDeviceCard) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.selmetix.app.widget.SelectDeviceCard) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.Button) bindings[7];
    this.mboundView7.setTag(null);
    this.onboardingBackButton.setTag(null);
    // Stores this binding on the root view so the binding can be found again from that view.
    setRootTag(root);
    // listeners
    mCallback17 = new com.selmetix.app.generated.callback.OnClickListener(this, 8);
    mCallback15 = new com.selmetix.app.generated.callback.OnClickListener(this, 6);
    mCallback13 = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
    mCallback11 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
    mCallback16 = new com.selmetix.app.generated.callback.OnClickListener(this, 7);
    mCallback14 = new com.selmetix.app.generated.callback.OnClickListener(this, 5);
    mCallback12 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
    mCallback10 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
    // Sets flag 0x4 so that the first executeBindings installs all listeners and computes the
    // selected card.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 instead of OR-ing it in, which also replaces the all-ones starting value.
        // 0x4 falls inside both the 0x4 and 0x7 masks, so both the listener block and the
        // selection block run.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any change until executeBindings takes and clears the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is viewModel. Any other id returns false and leaves the binding unchanged.
    if (2 == variableId) {
      setViewModel((com.selmetix.app.screens.select_device.SelectDeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selmetix.app.screens.select_device.SelectDeviceViewModel ViewModel) {
    // Flag 0x2 lies inside mask 0x7 but not 0x4. The next pass therefore reads selectedType from
    // the new model and moves the LiveData observer, but does not reinstall the listeners.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the selectedType LiveData, is observed. Returning true marks the binding
    // dirty and leads to a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedType((androidx.lifecycle.MutableLiveData<com.selmetix.app.model.device.DeviceType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedType(androidx.lifecycle.MutableLiveData<com.selmetix.app.model.device.DeviceType> ViewModelSelectedType, int fieldId) {
    // A LiveData value change arrives with fieldId 0, which sets flag 0x1 so the next pass
    // recomputes the selected card.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock. Bits set by another thread during this pass then
    // start a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelSelectedTypeEssentialViewInt0Essential = false;
    boolean viewModelSelectedTypeTrackerViewInt0Tracker = false;
    boolean viewModelSelectedTypeHalo = false;
    com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;
    boolean viewModelSelectedTypePurifierViewInt0Purifier = false;
    boolean viewModelSelectedTypePlusViewInt0Plus = false;
    androidx.lifecycle.MutableLiveData<com.selmetix.app.model.device.DeviceType> viewModelSelectedType = null;
    com.selmetix.app.model.device.DeviceType viewModelSelectedTypeGetValue = null;

    // Mask 0x7 matches a selectedType change, a new viewModel or a full refresh.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.selectedType
                viewModelSelectedType = viewModel.getSelectedType();
            }
            // Runs even when the model is null. Slot 0 then stops observing any earlier LiveData,
            // or observes the new one so its changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelSelectedType);


            // If the model, the LiveData or its value is null, all five comparisons stay false and
            // no card is selected. For example, a value of WyndPlus makes only the Plus flag true,
            // so only mboundView4 is selected.
            if (viewModelSelectedType != null) {
                // read viewModel.selectedType.getValue()
                viewModelSelectedTypeGetValue = viewModelSelectedType.getValue();
            }


        // read (viewModel.selectedType.getValue()) == (WyndEssential)
        viewModelSelectedTypeEssentialViewInt0Essential = ((viewModelSelectedTypeGetValue) == (com.selmetix.app.model.device.DeviceType.WyndEssential));
        // read (viewModel.selectedType.getValue()) == (WyndTracker)
        viewModelSelectedTypeTrackerViewInt0Tracker = ((viewModelSelectedTypeGetValue) == (com.selmetix.app.model.device.DeviceType.WyndTracker));
        // read (viewModel.selectedType.getValue()) == (WyndHomePurifier)
        viewModelSelectedTypePurifierViewInt0Purifier = ((viewModelSelectedTypeGetValue) == (com.selmetix.app.model.device.DeviceType.WyndHomePurifier));
        // read (viewModel.selectedType.getValue()) == (WyndPlus)
        viewModelSelectedTypePlusViewInt0Plus = ((viewModelSelectedTypeGetValue) == (com.selmetix.app.model.device.DeviceType.WyndPlus));
        // read (viewModel.selectedType.getValue()) == (WyndHalo)
        viewModelSelectedTypeHalo = ((viewModelSelectedTypeGetValue) == (com.selmetix.app.model.device.DeviceType.WyndHalo));
    }
    // Listener objects never change and read mViewModel only at click time, so they are installed
    // only on a full refresh (0x4).
    if ((dirtyFlags & 0x4L) != 0) {

      this.beignPairingBtn.setOnClickListener(mCallback17);
      this.mboundView2.setOnClickListener(mCallback11);
      this.mboundView3.setOnClickListener(mCallback12);
      this.mboundView4.setOnClickListener(mCallback13);
      this.mboundView5.setOnClickListener(mCallback14);
      this.mboundView6.setOnClickListener(mCallback15);
      this.mboundView7.setOnClickListener(mCallback16);
      this.onboardingBackButton.setOnClickListener(mCallback10);
    }
    // Every card's state is written on each pass, so the card chosen before is deselected when the
    // value moves to another type.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView2.setSelected(viewModelSelectedTypeHalo);
      this.mboundView3.setSelected(viewModelSelectedTypePurifierViewInt0Purifier);
      this.mboundView4.setSelected(viewModelSelectedTypePlusViewInt0Plus);
      this.mboundView5.setSelected(viewModelSelectedTypeEssentialViewInt0Essential);
      this.mboundView6.setSelected(viewModelSelectedTypeTrackerViewInt0Tracker);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Ids map as follows: 1 is back, 2 to 6 are the cards, 7 is skip and 8 is begin pairing.
    // mViewModel is read into a local once so the null check and the call see the same object. A
    // click with no model does nothing, and an unknown id falls through.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackBtnClicked();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSkipPairingClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeviceTypeSelected(com.selmetix.app.model.device.DeviceType.WyndHalo);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBeginPairingClicked();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeviceTypeSelected(com.selmetix.app.model.device.DeviceType.WyndPlus);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeviceTypeSelected(com.selmetix.app.model.device.DeviceType.WyndTracker);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeviceTypeSelected(com.selmetix.app.model.device.DeviceType.WyndEssential);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_device.SelectDeviceViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeviceTypeSelected(com.selmetix.app.model.device.DeviceType.WyndHomePurifier);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedType
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
