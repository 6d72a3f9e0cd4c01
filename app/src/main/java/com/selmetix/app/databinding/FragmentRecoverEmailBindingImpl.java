/*
 * Binds the email step of password recovery to a RecoverEmailViewModel. Reading the shared view
 * model's emailText LiveData in executeBindings registers it as local field 0, so a new value sets
 * bit 0x1 and rewrites the EditText, while typing flows back through the inverse listener into
 * that LiveData. Clicks on back and send verification go through two numbered listeners into
 * _internalCallbackOnClick. Each setter or change sets its dirty bit and requests a rebind, and
 * executeBindings takes and clears the bits under the lock before reading mViewModel.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * The email step of password recovery. The email field is bound both ways to the shared view
 * model's emailText; back goes to this view model, "send verification" to the shared one.
 */
public class FragmentRecoverEmailBindingImpl extends FragmentRecoverEmailBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 follows the tagged views 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selmetix.app.R.id.viewEditEmail, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once setTextWatcher has attached it. It reads mViewModel once
        // into a local, then walks to the shared view model and its emailText. setValue requires
        // the main thread, which is where text watcher callbacks run.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSharedVm().getEmailText()
            //         is viewModel.getSharedVm().getEmailText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.selmetix.app.screens.recover_password.recover_email.RecoverEmailViewModel viewModel = mViewModel;
            // viewModel.getSharedVm()
            com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;
            // viewModel.getSharedVm().getEmailText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSharedVmEmailText = null;

            // If the view model, the shared view model or the LiveData is null, the typed text is
            // dropped.
            if ((viewModel) != (null)) {
                viewModelSharedVm = viewModel.getSharedVm();
                if ((viewModelSharedVm) != (null)) {
                    viewModelSharedVmEmailText = viewModelSharedVm.getEmailText();
                    if ((viewModelSharedVmEmailText) != (null)) {
                        viewModelSharedVmEmailText.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 means the shared emailText LiveData changed, 0x2 means the view model was
     * replaced, and 0x4 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentRecoverEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the back button, the send button, the email EditText and the frame
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count: only emailText is tracked, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        // backBtn and btnSendVerification were set by super from slots 1 and 2; their tags are
        // cleared like the root's.
        this.backBtn.setTag(null);
        this.btnSendVerification.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners: 1 is back, 2 is send verification
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets 0x4, so the first pass also attaches both click listeners and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops 0x1 and 0x2, which is harmless because 0x4 alone makes
                // executeBindings run every step.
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
        // 2 is the viewModel variable id, the same one setViewModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.recover_password.recover_email.RecoverEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.recover_password.recover_email.RecoverEmailViewModel ViewModel) {
        // The field is written before the flag, so the pass that requestRebind schedules reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the emailText LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelSharedVmEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSharedVmEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSharedVmEmailText, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true; any other field id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSharedVmEmailTextGetValue = null;
        com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;
        com.selmetix.app.screens.recover_password.recover_email.RecoverEmailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSharedVmEmailText = null;

        // Any of the three bits (mask 0x7) rereads the whole chain from viewModel to the text
        // value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSharedVm()
                    viewModelSharedVm = viewModel.getSharedVm();
                }
                if (viewModelSharedVm != null) {
                    // read viewModel.getSharedVm().getEmailText()
                    viewModelSharedVmEmailText = viewModelSharedVm.getEmailText();
                }
                // Called even with null, so slot 0 follows the current emailText and an old
                // LiveData from a replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelSharedVmEmailText);
                if (viewModelSharedVmEmailText != null) {
                    // read viewModel.getSharedVm().getEmailText().getValue()
                    viewModelSharedVmEmailTextGetValue = viewModelSharedVmEmailText.getValue();
                }
        }
        // Listeners and the text watcher are attached only on a full invalidation (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            this.backBtn.setOnClickListener(mCallback1);
            this.btnSendVerification.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, whether from a missing link in the chain or an unset LiveData, is
            // passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSharedVmEmailTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with: 1 for back and 2 for send
        // verification.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.recover_password.recover_email.RecoverEmailViewModel viewModel = mViewModel;
                // With no view model set, the back click does nothing.
                if ((viewModel) != (null)) {
                    viewModel.onBackBtnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.selmetix.app.screens.recover_password.recover_email.RecoverEmailViewModel viewModel = mViewModel;
                // viewModel.getSharedVm()
                com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;
                if ((viewModel) != (null)) {
                    // Send goes to the shared view model, the one holding emailText, rather than
                    // to this screen's view model.
                    viewModelSharedVm = viewModel.getSharedVm();
                    if ((viewModelSharedVm) != (null)) {
                        viewModelSharedVm.onSendRecoveryEmailClicked();
                    }
                }
                break;
            }
        }
    }
}
