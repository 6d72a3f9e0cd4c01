/*
 * Keeps the account edit form and an AccountEditViewModel in step in both directions, and routes
 * four clicks to the view model. The view model's first-name, last-name and email MutableLiveData
 * are observed through local field slots. A change sets a dirty bit, and executeBindings then
 * copies the current values into the matching EditText. In the other direction, text watchers
 * installed on the first pass call InverseBindingListeners that write each edited string back into
 * its LiveData. Clicks arrive through _internalCallbackOnClick keyed by source id, and all dirty
 * bits share one long guarded by this object's monitor.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

public class ActivityAccountEditBindingImpl extends ActivityAccountEditBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions take slots 8 to 13. Slots 0 to 7 hold the tagged
        // root, the three text fields, the sign-in frame and three other click targets.
        sViewsWithIds.put(R.id.account_circleImageView, 8);
        sViewsWithIds.put(R.id.name_tv, 9);
        sViewsWithIds.put(R.id.name_ll, 10);
        sViewsWithIds.put(R.id.email_tv, 11);
        sViewsWithIds.put(R.id.email_fl, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when emailEt's text changes. It reads the text as a String and stores it into the
        // view model's emailText, and skips the write when the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailText.getValue()
            //         is viewModel.emailText.setValue((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEt);
            com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailText != null
            boolean viewModelEmailTextJavaLangObjectNull = false;
            // viewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailText = viewModel.getEmailText();

                viewModelEmailTextJavaLangObjectNull = (viewModelEmailText) != (null);
                if (viewModelEmailTextJavaLangObjectNull) {




                    // setValue notifies observers. When this binding is observing (which needs a
                    // lifecycle owner on the binding), the email bit gets set and the next pass
                    // writes the same value back to emailEt.
                    viewModelEmailText.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern as the email listener, copying firstNameEt's text into
     * firstNameText.
     */
    private androidx.databinding.InverseBindingListener firstNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstNameText.getValue()
            //         is viewModel.firstNameText.setValue((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameEt);
            com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstNameText != null
            boolean viewModelFirstNameTextJavaLangObjectNull = false;
            // viewModel.firstNameText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstNameText = viewModel.getFirstNameText();

                viewModelFirstNameTextJavaLangObjectNull = (viewModelFirstNameText) != (null);
                if (viewModelFirstNameTextJavaLangObjectNull) {




                    viewModelFirstNameText.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies lastNameEt's text into lastNameText with the same null checks, so edits made before a
     * view model is set stay only in the view.
     */
    private androidx.databinding.InverseBindingListener lastNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastNameText.getValue()
            //         is viewModel.lastNameText.setValue((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameEt);
            com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastNameText != null
            boolean viewModelLastNameTextJavaLangObjectNull = false;
            // viewModel.lastNameText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastNameText = viewModel.getLastNameText();

                viewModelLastNameTextJavaLangObjectNull = (viewModelLastNameText) != (null);
                if (viewModelLastNameTextJavaLangObjectNull) {




                    viewModelLastNameText.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public ActivityAccountEditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: eight tagged views plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAccountEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve the LiveData slots used below: 0 for lastNameText, 1 for
        // emailText and 2 for firstNameText. onFieldChange and updateLiveDataRegistration use the
        // same numbers.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            );
        this.emailEt.setTag(null);
        this.firstNameEt.setTag(null);
        this.lastNameEt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.signInFacebookBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x10, so the first executeBindings installs the watchers and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces any pending bits and, on its own, passes every mask in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10). A full pass therefore rereads all
                // three LiveData and reattaches everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including bits set by LiveData changes.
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
        // Variable id 2 is the only id accepted. Other ids return false without touching the
        // binding.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.settings.profile.AccountEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.settings.profile.AccountEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself and is part of masks 0x19, 0x1a and 0x1c. All three
            // LiveData are therefore fetched from the new model and re-registered, while the
            // watchers and click listeners stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameText, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts. Bit 0x1 then selects the last-name
        // branch: for example, 0x1 & 0x19 is nonzero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailText, int fieldId) {
        // Bit 0x2 falls within mask 0x1a, so only the email field is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameText, int fieldId) {
        // Bit 0x4 falls within mask 0x1c, so only the first-name field is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a LiveData change that arrives
        // mid-pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLastNameTextGetValue = null;
        java.lang.String viewModelEmailTextGetValue = null;
        com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstNameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameText = null;

        // 0x1f is the union of all five bits. When none of them is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked example: if only lastNameText changed, the flags are 0x1. 0x1 & 0x19 is
            // nonzero while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the last name is reread
            // and set on lastNameEt.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastNameText
                        viewModelLastNameText = viewModel.getLastNameText();
                    }
                    // Re-registering slot 0 with the current LiveData moves observation to a new
                    // instance after a view-model swap. Passing null when there is no view model
                    // stops observing the old one.
                    updateLiveDataRegistration(0, viewModelLastNameText);


                    // A null LiveData leaves the value null, so setText below receives null for
                    // that field.
                    if (viewModelLastNameText != null) {
                        // read viewModel.lastNameText.getValue()
                        viewModelLastNameTextGetValue = viewModelLastNameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailText
                        viewModelEmailText = viewModel.getEmailText();
                    }
                    updateLiveDataRegistration(1, viewModelEmailText);


                    if (viewModelEmailText != null) {
                        // read viewModel.emailText.getValue()
                        viewModelEmailTextGetValue = viewModelEmailText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstNameText
                        viewModelFirstNameText = viewModel.getFirstNameText();
                    }
                    updateLiveDataRegistration(2, viewModelFirstNameText);


                    if (viewModelFirstNameText != null) {
                        // read viewModel.firstNameText.getValue()
                        viewModelFirstNameTextGetValue = viewModelFirstNameText.getValue();
                    }
            }
        }
        // Email text is applied only when its LiveData or the view model changed, or on a full
        // pass. The other two fields follow the same rule with their own masks.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEt, viewModelEmailTextGetValue);
        }
        // Watchers and click listeners go on only on a full pass. The listener objects are fixed
        // and read mViewModel when they run, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three null arguments leave the before, on and after text callbacks unset, so
            // only the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameEtandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback57);
            this.mboundView6.setOnClickListener(mCallback59);
            this.mboundView7.setOnClickListener(mCallback60);
            this.signInFacebookBtn.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEt, viewModelFirstNameTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEt, viewModelLastNameTextGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case rereads mViewModel at click time and ignores the click when it is null. The
        // case numbers match the source ids given to the listeners in the constructor.
        switch(sourceId) {
            case 1: {
                com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAccountImageClicked();
                }
                break;
            }
            case 2: {
                com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 belongs to the sign-in frame layout rather than a Button, which shows
                    // that any clickable view can route through here.
                    viewModel.onSignInFacebookBtnClicked();
                }
                break;
            }
            case 3: {
                com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackBtnClicked();
                }
                break;
            }
            case 4: {
                com.selmetix.app.screens.settings.profile.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDoneBtnClicked();
                }
                break;
            }
        }
    }
}
