/*
 * Keeps the views of the connection screen in step with six String LiveData values of
 * ConnectionViewModel, and routes three clicks back to that model. A long bit mask records what
 * changed: bits 0x1 to 0x20 stand for the six LiveData slots, 0x40 for a new view model and 0x80
 * for a full refresh. setViewModel, invalidateAll and the LiveData change handlers only set bits
 * and ask for a rebind. executeBindings later takes and clears the mask, re-reads whatever is
 * dirty, re-registers observers and writes text and visibility. A null value for any of the six
 * texts hides the view that depends on it.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class ActivityConnectionBindingImpl extends ActivityConnectionBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 13 of the 14-slot array that mapBindings fills; slots 0 to 9
     * hold the other views, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 10);
        sViewsWithIds.put(R.id.video_view, 11);
        sViewsWithIds.put(R.id.main_layout, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 receives the back click, mboundView5 and mboundView7 show the progress and
     * no-Bluetooth texts, and mboundView8 and mboundView9 are the yes and no views.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener forwards its click to _internalCallbackOnClick with a fixed source id:
     * mCallback4 uses 1 (back), mCallback5 uses 2 (yes) and mCallback6 uses 3 (no).
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    public ActivityConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the 14-slot array that the private
        // constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots, matching ids 0 to 5 in updateLiveDataRegistration
        // and onFieldChange; the array positions used here must agree with sViewsWithIds and the
        // layout, or the casts fail.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextSwitcher) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextSwitcher) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.VideoView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.bluetoothDisabledView.setTag(null);
        this.connectionView.setTag(null);
        this.descriptionTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.titleSwitcher.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones mask with 0x80 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every section mask (0xc1 to 0xe0) and the listener
                // check include it, so the next pass re-reads all six values and attaches the
                // click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a single LiveData bit that has not yet been
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts; any other id returns false and leaves
        // the binding untouched, and a value that is not a ConnectionViewModel fails the cast.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.common.connection.ConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.common.connection.ConnectionViewModel ViewModel) {
        // The model is stored before bit 0x40 is set, so a pass that finds the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every LiveData section mask includes 0x40, but the listener step tests 0x80 only;
            // for example, after setViewModel alone dirtyFlags is 0x40, 0x40 & 0xc1 is nonzero and
            // 0x40 & 0x80 is zero.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and returning true
        // tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoBluetoothText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelYesButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNoButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoBluetoothText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoBluetoothText, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks bit 0x1; any other id returns false and
        // triggers no rebind, and the five handlers below follow the same pattern with bits 0x2 to
        // 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYesButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYesButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once into a local, so every section uses the same model even if
        // setViewModel runs meanwhile.
        com.selmetix.app.screens.common.connection.ConnectionViewModel viewModel = mViewModel;
        // These defaults stay in place for any skipped section, and views from skipped sections
        // are not written, because the write steps test the same masks.
        java.lang.String viewModelNoBluetoothTextGetValue = null;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.String viewModelYesButtonTextGetValue = null;
        java.lang.String viewModelNoButtonTextGetValue = null;
        java.lang.String viewModelDescriptionTextGetValue = null;
        java.lang.String viewModelProgressTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoBluetoothText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYesButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProgressText = null;
        boolean viewModelNoBluetoothTextGetValueJavaLangObjectNull = false;
        boolean viewModelTitleTextGetValueJavaLangObjectNull = false;
        boolean viewModelYesButtonTextGetValueJavaLangObjectNull = false;
        boolean viewModelNoButtonTextGetValueJavaLangObjectNull = false;
        boolean viewModelDescriptionTextGetValueJavaLangObjectNull = false;
        boolean viewModelProgressTextGetValueJavaLangObjectNull = false;
        int viewModelNoBluetoothTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelTitleTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelYesButtonTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelNoButtonTextGetValueJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelDescriptionTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelProgressTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0xff covers bits 0x1 to 0x80; the higher bits cannot be set yet because they are only
        // added below, to this local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when the no-Bluetooth value changed (0x1), the model changed (0x40) or
            // everything was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noBluetoothText
                    viewModelNoBluetoothText = viewModel.getNoBluetoothText();
                }
                // Registers slot 0 on the current LiveData; with a null model the LiveData is
                // null, so the slot no longer follows the old model's value.
                updateLiveDataRegistration(0, viewModelNoBluetoothText);


                // Example: if the value is "Off", it is not null, so bit 0x8000 is set and the
                // block becomes VISIBLE; if there is no model or the value is null, the block is
                // GONE and its text is set to null.
                if (viewModelNoBluetoothText != null) {
                    // read viewModel.noBluetoothText.getValue()
                    viewModelNoBluetoothTextGetValue = viewModelNoBluetoothText.getValue();
                }


                    // read viewModel.noBluetoothText.getValue() != null
                    viewModelNoBluetoothTextGetValueJavaLangObjectNull = (viewModelNoBluetoothTextGetValue) != (null);
                // Bits 0x4000 and 0x8000 only record which visibility branch was taken; they are
                // set on the local copy and never written back to mDirtyFlags.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelNoBluetoothTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.noBluetoothText.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelNoBluetoothTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelNoBluetoothTextGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 combines the title slot 0x2 with the model and refresh bits.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateLiveDataRegistration(1, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }


                    // read viewModel.titleText.getValue() != null
                    viewModelTitleTextGetValueJavaLangObjectNull = (viewModelTitleTextGetValue) != (null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelTitleTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.titleText.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelTitleTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelTitleTextGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4 combines the yes-text slot 0x4 with the model and refresh bits.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.yesButtonText
                    viewModelYesButtonText = viewModel.getYesButtonText();
                }
                updateLiveDataRegistration(2, viewModelYesButtonText);


                if (viewModelYesButtonText != null) {
                    // read viewModel.yesButtonText.getValue()
                    viewModelYesButtonTextGetValue = viewModelYesButtonText.getValue();
                }


                    // read viewModel.yesButtonText.getValue() != null
                    viewModelYesButtonTextGetValueJavaLangObjectNull = (viewModelYesButtonTextGetValue) != (null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelYesButtonTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.yesButtonText.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelYesButtonTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelYesButtonTextGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The test here is written as == null with GONE first, which has the same effect as
            // the other sections: a null text hides the no view.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noButtonText
                    viewModelNoButtonText = viewModel.getNoButtonText();
                }
                updateLiveDataRegistration(3, viewModelNoButtonText);


                if (viewModelNoButtonText != null) {
                    // read viewModel.noButtonText.getValue()
                    viewModelNoButtonTextGetValue = viewModelNoButtonText.getValue();
                }


                    // read viewModel.noButtonText.getValue() == null
                    viewModelNoButtonTextGetValueJavaLangObjectNull = (viewModelNoButtonTextGetValue) == (null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelNoButtonTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.noButtonText.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelNoButtonTextGetValueJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelNoButtonTextGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd0 combines the description slot 0x10 with the model and refresh bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                updateLiveDataRegistration(4, viewModelDescriptionText);


                if (viewModelDescriptionText != null) {
                    // read viewModel.descriptionText.getValue()
                    viewModelDescriptionTextGetValue = viewModelDescriptionText.getValue();
                }


                    // read viewModel.descriptionText.getValue() != null
                    viewModelDescriptionTextGetValueJavaLangObjectNull = (viewModelDescriptionTextGetValue) != (null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelDescriptionTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.descriptionText.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelDescriptionTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelDescriptionTextGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0 combines the progress slot 0x20 with the model and refresh bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressText
                    viewModelProgressText = viewModel.getProgressText();
                }
                updateLiveDataRegistration(5, viewModelProgressText);


                if (viewModelProgressText != null) {
                    // read viewModel.progressText.getValue()
                    viewModelProgressTextGetValue = viewModelProgressText.getValue();
                }


                    // read viewModel.progressText.getValue() != null
                    viewModelProgressTextGetValueJavaLangObjectNull = (viewModelProgressTextGetValue) != (null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelProgressTextGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.progressText.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelProgressTextGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelProgressTextGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes happen only after all values are read, and only for sections whose masks matched;
        // the no-Bluetooth block is hidden whenever it has no text.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.bluetoothDisabledView.setVisibility(viewModelNoBluetoothTextGetValueJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNoBluetoothTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // connectionView is shown only while progressText has a value, and that value becomes
            // the text of mboundView5.
            this.connectionView.setVisibility(viewModelProgressTextGetValueJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelProgressTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Only the visibility of descriptionTv is bound; its content is not set here.
            this.descriptionTv.setVisibility(viewModelDescriptionTextGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, so setViewModel alone (0x40) does not
        // reattach them; the listeners still reach the new model because they read mViewModel at
        // click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelYesButtonTextGetValue);
            this.mboundView8.setVisibility(viewModelYesButtonTextGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelNoButtonTextGetValue);
            this.mboundView9.setVisibility(viewModelNoButtonTextGetValueJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // titleSwitcher gets only its visibility from titleText.
            this.titleSwitcher.setVisibility(viewModelTitleTextGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 3 is the no view, 1 the back view and 2
        // the yes view.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.common.connection.ConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no model is set is ignored; the same check guards the
                // other two cases.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNoClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.common.connection.ConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackBtnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.common.connection.ConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onYesClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
