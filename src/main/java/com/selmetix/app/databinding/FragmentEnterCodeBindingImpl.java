/*
 * Binds the enter code screen to an EnterCodeViewModel and to the RecoverPasswordViewModel
 * returned by its getSharedVm. The codeEtInvisible EditText is two-way bound to the shared model's
 * code LiveData. Typing pushes text in through an inverse listener, and LiveData updates come back
 * through onFieldChange, a dirty bit and executeBindings. Four buttons share one click dispatcher,
 * which picks the handler by the source id given to each callback. Setters only mark bits in
 * mDirtyFlags and request a rebind; the rebind takes those bits under the lock and redoes only the
 * flagged work.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class FragmentEnterCodeBindingImpl extends FragmentEnterCodeBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only headerText and codeEt are found by id, at slots 6 and 7. Slots 0 to 5 are tagged
        // views that the constructor casts and whose tags it clears.
        sViewsWithIds.put(com.selmetix.app.R.id.header_text, 6);
        sViewsWithIds.put(com.selmetix.app.R.id.code_et, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    // Inverse Binding Event Handlers
    private InverseBindingListener codeEtInvisibleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSharedVm().getCode()
            //         is viewModel.getSharedVm().getCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEtInvisible);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSharedVm() != null
            boolean viewModelSharedVmJavaLangObjectNull = false;
            // viewModel.getSharedVm()
            com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;
            // viewModel
            com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel viewModel = mViewModel;
            // viewModel.getSharedVm().getCode() != null
            boolean viewModelSharedVmCodeJavaLangObjectNull = false;
            // viewModel.getSharedVm().getCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSharedVmCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSharedVm = viewModel.getSharedVm();

                viewModelSharedVmJavaLangObjectNull = (viewModelSharedVm) != (null);
                if (viewModelSharedVmJavaLangObjectNull) {




                    viewModelSharedVmCode = viewModelSharedVm.getCode();

                    viewModelSharedVmCodeJavaLangObjectNull = (viewModelSharedVmCode) != (null);
                    if (viewModelSharedVmCodeJavaLangObjectNull) {




                        // After setValue, the LiveData calls back into onFieldChange. The
                        // resulting setText finds the same text already in the field and leaves
                        // it, which stops an edit loop.
                        viewModelSharedVmCode.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Bit 0x1 means the code LiveData changed, 0x2 a new view model and 0x4 a full invalidation.
     * The initial -1 is narrowed to 0x4 by the constructor.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentEnterCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the back button, 2 the hidden EditText, 3 next, 4 send
        // code, 5 cancel, 6 the header and 7 the visible code field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEnterCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the code LiveData, registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.selmetix.app.widget.CodeEditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.cancelBtn.setTag(null);
        this.codeEtInvisible.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.nextBtn.setTag(null);
        this.sendCodeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x4 lies inside both masks used in
                // executeBindings, so it triggers every block.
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
        // 2 is the viewModel variable id. Any other id returns false.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that viewModel changed before the rebind re-reads the shared model
        // and its code.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSharedVmCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSharedVmCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSharedVmCode, int fieldId) {
        // LiveData observers report with fieldId 0. Any other id changes nothing and returns
        // false.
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
            // Copy and reset happen together under the lock, so a change during this pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSharedVmCodeGetValue = null;
        com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;
        com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSharedVmCode = null;

        // Example: a LiveData change sets 0x1. Since 0x1 & 0x7 is nonzero, getSharedVm() and
        // getCode() are read again and the text is reapplied. Since 0x1 & 0x4 is zero, the
        // listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSharedVm()
                    viewModelSharedVm = viewModel.getSharedVm();
                }


                if (viewModelSharedVm != null) {
                    // read viewModel.getSharedVm().getCode()
                    viewModelSharedVmCode = viewModelSharedVm.getCode();
                }
                // Retargets observer slot 0 to the current code LiveData and releases the previous
                // one. When any link in the chain is null, nothing is observed.
                updateLiveDataRegistration(0, viewModelSharedVmCode);


                if (viewModelSharedVmCode != null) {
                    // read viewModel.getSharedVm().getCode().getValue()
                    viewModelSharedVmCodeGetValue = viewModelSharedVmCode.getValue();
                }
        }
        // Listeners are set only on a full invalidation, because each looks up mViewModel and
        // getSharedVm() when it fires rather than capturing them here. cancelBtn gets id 4,
        // backButton id 1, nextBtn id 2 and sendCodeBtn id 3.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelBtn.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEtInvisible, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEtInvisibleandroidTextAttrChanged);
            this.backButton.setOnClickListener(mCallback5);
            this.nextBtn.setOnClickListener(mCallback6);
            this.sendCodeBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the model, the shared model or the LiveData is null, null text is passed to the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEtInvisible, viewModelSharedVmCodeGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mViewModel at click time and does nothing when it, or the shared
        // model it needs, is null. An id with no case is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Back is handled by the screen's own model; the other three buttons act on
                    // the shared RecoverPasswordViewModel.
                    viewModel.onBackBtnClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSharedVm() != null
                boolean viewModelSharedVmJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel viewModel = mViewModel;
                // viewModel.getSharedVm()
                com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelSharedVm = viewModel.getSharedVm();

                    viewModelSharedVmJavaLangObjectNull = (viewModelSharedVm) != (null);
                    if (viewModelSharedVmJavaLangObjectNull) {




                        // Reached from cancelBtn through mCallback8.
                        viewModelSharedVm.onCancelPasswordResetClicked();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSharedVm() != null
                boolean viewModelSharedVmJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel viewModel = mViewModel;
                // viewModel.getSharedVm()
                com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelSharedVm = viewModel.getSharedVm();

                    viewModelSharedVmJavaLangObjectNull = (viewModelSharedVm) != (null);
                    if (viewModelSharedVmJavaLangObjectNull) {




                        // Reached from nextBtn through mCallback6.
                        viewModelSharedVm.onNextClicked();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSharedVm() != null
                boolean viewModelSharedVmJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel viewModel = mViewModel;
                // viewModel.getSharedVm()
                com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModelSharedVm = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelSharedVm = viewModel.getSharedVm();

                    viewModelSharedVmJavaLangObjectNull = (viewModelSharedVm) != (null);
                    if (viewModelSharedVmJavaLangObjectNull) {




                        // Reached from sendCodeBtn through mCallback7.
                        viewModelSharedVm.onSendAnotherClicked();
                    }
                }
                break;
            }
        }
    }

}
