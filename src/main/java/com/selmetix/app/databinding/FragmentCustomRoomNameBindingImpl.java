/*
 * Binds the custom room name layout to a CustomRoomNameViewModel in both directions. Text typed
 * into the EditText is pushed into the model's customRoomName LiveData, and changes to that
 * LiveData are written back into the EditText. The submit button's click goes to
 * onUseCustomNameClicked. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and does only the
 * work they call for. With a null view model the EditText is given null text and clicks do
 * nothing.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prideza.wynd.R;

public class FragmentCustomRoomNameBindingImpl extends FragmentCustomRoomNameBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views with no binding expression to their slots in the bindings
        // array. Slots 0 to 2 are the root, the EditText and the submit button; those are located
        // through their tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_tv, 3);
        sViewsWithIds.put(R.id.subtitle_tv, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener customRoomNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCustomRoomName()
            //         is viewModel.getCustomRoomName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameViewModel viewModel = mViewModel;
            // viewModel.getCustomRoomName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomRoomName = null;
            // viewModel.getCustomRoomName() != null
            boolean viewModelCustomRoomNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCustomRoomName = viewModel.getCustomRoomName();

                viewModelCustomRoomNameJavaLangObjectNull = (viewModelCustomRoomName) != (null);
                if (viewModelCustomRoomNameJavaLangObjectNull) {




                    // setValue is the main-thread LiveData setter. The LiveData then reports back
                    // through onFieldChange. On the rebind, TextViewBindingAdapter.setText finds
                    // the same text already in the field and leaves it alone, so typing does not
                    // start a loop.
                    viewModelCustomRoomName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a change of the customRoomName LiveData, 0x2 a new view model and 0x4 a full
     * invalidation. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCustomRoomNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 the EditText, 2 the submit button, and 3 to 5
        // the header, subtitle and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCustomRoomNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the single customRoomName LiveData,
        // registered as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which reads the view model and attaches the text
        // watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x4 lies inside both masks that executeBindings
                // tests, so this one bit alone triggers every block.
                mDirtyFlags = 0x4L;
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
        // 2 is the id of the viewModel variable. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that viewModel changed. The rebind that follows
        // re-reads the LiveData from the new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomRoomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomRoomName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomRoomName, int fieldId) {
        // Only fieldId 0 marks the text dirty, because LiveData observers report their changes
        // with that id.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock. A change that arrives during
            // the pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomRoomNameGetValue = null;
        com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomRoomName = null;

        // Example: after setViewModel, dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero, the LiveData
        // is re-read and the text set. Since 0x2 & 0x4 is zero, the listeners are not attached
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCustomRoomName()
                    viewModelCustomRoomName = viewModel.getCustomRoomName();
                }
                // Moves the slot 0 observer onto the current LiveData, or drops it when that is
                // null. This stops a previous model's LiveData from triggering rebinds.
                updateLiveDataRegistration(0, viewModelCustomRoomName);


                if (viewModelCustomRoomName != null) {
                    // read viewModel.getCustomRoomName().getValue()
                    viewModelCustomRoomNameGetValue = viewModelCustomRoomName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCustomRoomNameGetValue);
        }
        // Listeners are attached only on a full invalidation. Both read mViewModel when they fire,
        // so a new view model needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customRoomNameChangedListener);
            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameViewModel viewModel = mViewModel;



        // The submit button is the only click source, so sourceId is not checked. A click with no
        // view model is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onUseCustomNameClicked();
        }
    }

}
