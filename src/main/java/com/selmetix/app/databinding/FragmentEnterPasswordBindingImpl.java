/*
 * Keeps the password field and the shared model's newPassword LiveData in step in both directions,
 * and sends three clicks to the view models. State lives in mDirtyFlags: bit 0x1 marks a
 * newPassword change, 0x2 a new view model and 0x4 a full refresh. Setters and the LiveData
 * observer set these bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock. Clicks arrive through _internalCallbackOnClick with ids 1 to 3, and edits flow
 * back through enterPasswordEtandroidTextAttrChanged.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prideza.wynd.R;

/**
 * Implements the callback listener interface so that each click wrapper made in the constructor
 * reports back here with its own id.
 */
public class FragmentEnterPasswordBindingImpl extends FragmentEnterPasswordBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps header_tv and errorText to slots 5 and 6 by id, so mapBindings can place them;
        // slots 0 to 4 are the views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_tv, 5);
        sViewsWithIds.put(com.selmetix.app.R.id.errorText, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is the root layout and mboundView1 is the image whose clicks reach
     * onBackBtnClicked; the parent class exposes neither.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener wraps this object with a fixed id: 1 for the image, 2 for confirmPasswordBtn
     * and 3 for sendCodeBtn, matching the cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentEnterPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 7 slots, indexed the way the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEnterPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed sources, and slot 0 is the newPassword LiveData
        // registered in executeBindings; the array indices pick 3 for confirm, 2 for the edit
        // text, 6 for the error text, 5 for the header and 4 for the send button.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.confirmPasswordBtn.setTag(null);
        this.enterPasswordEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.sendCodeBtn.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to install the listeners and the watcher and to set the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone still passes the 0x7 test in executeBindings,
                // so a full refresh also rereads the model chain.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings through the base class instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass still has work to do; the lock matches the one that writers
        // take.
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
        // Only variable id 2 is handled; any other id returns false, so callers can tell that the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.recover_password.enter_password.EnterPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.recover_password.enter_password.EnterPasswordViewModel ViewModel) {
        // The field is written before the bit is set, so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass rereads sharedVm and newPassword
            // from the new model and moves the observer to that model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the view model property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed source; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSharedVmNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSharedVmNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSharedVmNewPassword, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true asks the base class to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSharedVmNewPasswordGetValue = null;
        com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSharedVmNewPassword = null;
        com.selmetix.app.screens.recover_password.enter_password.EnterPasswordViewModel viewModel = mViewModel;

        // Any of the three bits rereads the chain viewModel.sharedVm.newPassword; a null at any
        // link leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.sharedVm
                        viewModelSharedVm = viewModel.getSharedVm();
                    }


                    if (viewModelSharedVm != null) {
                        // read viewModel.sharedVm.newPassword
                        viewModelSharedVmNewPassword = viewModelSharedVm.getNewPassword();
                    }
                    // Runs even when the LiveData is null, so slot 0 always follows the current
                    // chain rather than an old model's LiveData.
                    updateLiveDataRegistration(0, viewModelSharedVmNewPassword);


                    if (viewModelSharedVmNewPassword != null) {
                        // read viewModel.sharedVm.newPassword.getValue()
                        viewModelSharedVmNewPasswordGetValue = viewModelSharedVmNewPassword.getValue();
                    }
        }
        // Only a full refresh installs the listeners and the watcher, so they are set once after
        // construction and again only on invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmPasswordBtn.setOnClickListener(mCallback2);
            // The three plain text callbacks are null; only the inverse listener is attached, and
            // it runs after each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.enterPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enterPasswordEtandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            this.sendCodeBtn.setOnClickListener(mCallback3);
        }
        // For example, typing ab makes the inverse listener set newPassword to ab; the observer
        // sets 0x1, and this setText receives the same ab, which the adapter leaves in place
        // because the text is unchanged, so no loop follows.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterPasswordEt, viewModelSharedVmNewPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selmetix.app.screens.recover_password.enter_password.EnterPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Dispatches on the id that the constructor gave each listener; every branch does nothing
        // when the model or sharedVm is null.
        switch(sourceId) {
            // Id 3 is sendCodeBtn, which cancels the reset through the shared model rather than
            // this screen's model.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {
                    // viewModel.sharedVm
                    com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = viewModel.getSharedVm();

                    if (viewModelSharedVm != null) {
                        // viewModel.sharedVm.onCancelPasswordResetClicked()
                        viewModelSharedVm.onCancelPasswordResetClicked();
                    }
                }
                break;
            }
            // Id 1 is the image view, whose back action lives on this screen's own model.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    // viewModel.onBackBtnClicked()
                    viewModel.onBackBtnClicked();
                }
                break;
            }
            // Id 2 is confirmPasswordBtn; the typed password is already in sharedVm because the
            // inverse listener writes each edit there.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {
                    // viewModel.sharedVm
                    com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = viewModel.getSharedVm();

                    if (viewModelSharedVm != null) {
                        // viewModel.sharedVm.onConfirmPasswordClicked()
                        viewModelSharedVm.onConfirmPasswordClicked();
                    }
                }
                break;
            }
        }
    }
    // Listeners
    private InverseBindingListener enterPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field as a String and stores it in viewModel.sharedVm.newPassword; if any link
        // in that chain is null the edit is dropped, so text typed before a model is set is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.sharedVm.newPassword.getValue()
            //         is viewModel.sharedVm.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(enterPasswordEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selmetix.app.screens.recover_password.enter_password.EnterPasswordViewModel viewModel = mViewModel;
            // viewModel.sharedVm.newPassword != null
            boolean viewModelSharedVmNewPasswoJavaLangObjectNull = false;
            // viewModel.sharedVm != null
            boolean viewModelSharedVmJavaLangObjectNull = false;
            // viewModel.sharedVm
            com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;
            // viewModel.sharedVm.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSharedVmNewPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                if (viewModel != null) {
                    // read viewModel.sharedVm
                    viewModelSharedVm = viewModel.getSharedVm();
                }
                viewModelSharedVmJavaLangObjectNull = (viewModelSharedVm) != (null);
                if (viewModelSharedVmJavaLangObjectNull) {


                    if (viewModelSharedVm != null) {
                        // read viewModel.sharedVm.newPassword
                        viewModelSharedVmNewPassword = viewModelSharedVm.getNewPassword();
                    }
                    viewModelSharedVmNewPasswoJavaLangObjectNull = (viewModelSharedVmNewPassword) != (null);
                    if (viewModelSharedVmNewPasswoJavaLangObjectNull) {




                        // LiveData.setValue must run on the main thread, and text watcher
                        // callbacks already run there.
                        viewModelSharedVmNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
