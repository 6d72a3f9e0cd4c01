/*
 * Keeps the registration screen's views and a RegistrationViewModel in step in both directions.
 * Each of the eight observed LiveData fields, the view model reference and the first binding pass
 * owns one bit in mDirtyFlags. Change callbacks set bits and request a rebind; executeBindings
 * then takes and clears the mask, re-reads and re-observes only the affected LiveData, and pushes
 * text, colours, error state, icons and click listeners to the views. Typing in either edit field
 * flows back through an inverse listener into the matching LiveData, and three clickable views
 * reach view model actions through one numbered click dispatcher.
 */
package com.selmetix.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.R;
import com.selmetix.app.screens.authorization.registration.RegistrationViewModel;
import com.selmetix.app.utils.ObjectUtils;

/**
 * Implements the click Listener so each numbered OnClickListener created in the constructor ends
 * up in _internalCallbackOnClick with its own source id.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, so mapBindings can still place
        // them in the bindings array; they take slots 9 to 11, after the bound views in slots 0 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 9);
        sViewsWithIds.put(R.id.tvWelcome, 10);
        sViewsWithIds.put(R.id.passwordContainer, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback55;
    /**
     * Each of these three listeners is built in the constructor with a source id: mCallback54 gets
     * 1, mCallback55 gets 2 and mCallback56 gets 3. _internalCallbackOnClick switches on that id,
     * not on the field name.
     */
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback54;
    /**
     * Carries the text of etEmail back into viewModel.emailText whenever the user edits it. The
     * listener is attached in executeBindings on the first pass only.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailText.getValue()
            //         is viewModel.emailText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel
            com.selmetix.app.screens.authorization.registration.RegistrationViewModel viewModel = mViewModel;
            // viewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailText != null
            boolean viewModelEmailTextJavaLangObjectNull = false;



            // If there is no view model yet, or it returns a null emailText, the edit is dropped
            // and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailText = viewModel.getEmailText();

                viewModelEmailTextJavaLangObjectNull = (viewModelEmailText) != (null);
                if (viewModelEmailTextJavaLangObjectNull) {




                    // setValue makes the LiveData report a change, so onChangeViewModelEmailText
                    // sets bit 0x20 and the next pass writes this same text back into etEmail.
                    viewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the e-mail listener: copies etPassword's text into viewModel.passwordText, and
     * drops it when the view model or that LiveData is null.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordText.getValue()
            //         is viewModel.passwordText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selmetix.app.screens.authorization.registration.RegistrationViewModel viewModel = mViewModel;
            // viewModel.passwordText != null
            boolean viewModelPasswordTextJavaLangObjectNull = false;
            // viewModel.passwordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordText = viewModel.getPasswordText();

                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                if (viewModelPasswordTextJavaLangObjectNull) {




                    // The write marks bit 0x40 through onChangeViewModelPasswordText, so the next
                    // pass sets etPassword's text to the value just stored.
                    viewModelPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // bits 0-7: view model live data fields, bit 8: viewModel, bit 9: initial binding
    private long mDirtyFlags = -1;

    /**
     * Receives the 12 views that mapBindings found. The 8 passed to super is the number of
     * LiveData observer slots, ids 0 to 7, that executeBindings registers.
     */
    @SuppressWarnings("unchecked")
    private ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The array indexes here fix which view lands in which base-class field; bindings[9] to
        // [11] come from sViewsWithIds.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The layout tags that let mapBindings find these bound views are cleared once the views
        // are held in fields.
        this.btnRegister.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordIcCheck.setTag(null);
        this.textInputLayoutEmail.setTag(null);
        this.textInputLayoutPassword.setTag(null);
        this.tvTerms.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 mask with bit 9 alone and schedules the first executeBindings,
        // which then runs every branch.
        invalidateAll();
    }

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Setting only bit 9 (0x200) is enough to refresh everything, because every mask tested in
     * executeBindings includes it. For example, 0x200 & 0x301 is nonzero, so the password error
     * message is read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR: any bits already pending are covered by
                // bit 9, so dropping them loses nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending; executeBindings resets the mask to 0, so this turns
        // false once the views have caught up.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 (the view model) belongs to this layout. Any other id returns false so
     * the caller knows it was not applied. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.authorization.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.authorization.registration.RegistrationViewModel ViewModel) {
        // The field is written before bit 8 is set, so the pass triggered below sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is part of every LiveData mask, for example 0x301 and 0x380, so a new
            // view model makes all eight fields be re-read and re-observed on its LiveData.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the bindable viewModel property (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and slot n
     * maps to dirty bit 1 << n. Returning true asks the framework to schedule a rebind; an unknown
     * slot returns false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVerifiedEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsWrongPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVerifiedPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsWrongEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEmailErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData reports its changes with fieldId 0, which is the only case that marks bit 0x1
     * (slot 0) dirty.
     */
    private boolean onChangeViewModelPasswordErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, isVerifiedEmail, marks bit 0x2, which drives the check icon at the end of etEmail.
     */
    private boolean onChangeViewModelIsVerifiedEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVerifiedEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, isWrongPassword, marks bit 0x4, which drives the password text colour and error
     * state.
     */
    private boolean onChangeViewModelIsWrongPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWrongPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, isVerifiedPassword, marks bit 0x8, which decides whether passwordIcCheck is shown.
     */
    private boolean onChangeViewModelIsVerifiedPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVerifiedPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, isWrongEmail, marks bit 0x10, which drives the e-mail text colour and error state.
     */
    private boolean onChangeViewModelIsWrongEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWrongEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, emailText, marks bit 0x20, which rewrites etEmail's text.
     */
    private boolean onChangeViewModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, passwordText, marks bit 0x40, which rewrites etPassword's text.
     */
    private boolean onChangeViewModelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, emailErrorMessage, marks bit 0x80, which sets the error text on
     * textInputLayoutEmail.
     */
    private boolean onChangeViewModelEmailErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch of this pass uses the same view model even if setViewModel
        // runs at the same time.
        RegistrationViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelPasswordErrorMessage = null;
        String viewModelPasswordErrorMessageGetValue = null;
        MutableLiveData<Boolean> viewModelIsVerifiedEmail = null;
        boolean viewModelIsVerifiedEmailNotVerified = false;
        Drawable etEmailDrawableEnd = null;
        MutableLiveData<Boolean> viewModelIsWrongPassword = null;
        boolean viewModelIsWrongPasswordGetValue = false;
        int etPasswordTextColor = 0;
        MutableLiveData<Boolean> viewModelIsVerifiedPassword = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifiedPasswordGetValue = false;
        MutableLiveData<Boolean> viewModelIsWrongEmail = null;
        boolean viewModelIsWrongEmailGetValue = false;
        int etEmailTextColor = 0;
        MutableLiveData<String> viewModelEmailText = null;
        String viewModelEmailTextGetValue = null;
        MutableLiveData<String> viewModelPasswordText = null;
        String viewModelPasswordTextGetValue = null;
        MutableLiveData<String> viewModelEmailErrorMessage = null;
        String viewModelEmailErrorMessageGetValue = null;

        // 0x3ff covers bits 0 to 9; when none is set, no LiveData is read and every view write
        // below is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means bit 0 (passwordErrorMessage), bit 8 (new view model) or bit 9 (first
            // pass). The same three-part mask gates the matching view write further down.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordErrorMessage
                        viewModelPasswordErrorMessage = viewModel.getPasswordErrorMessage();
                    }
                    // Registration is refreshed even when the value is null, so slot 0 follows
                    // whichever LiveData the current view model returns, or observes nothing if
                    // there is none.
                    updateLiveDataRegistration(0, viewModelPasswordErrorMessage);


                    if (viewModelPasswordErrorMessage != null) {
                        // read viewModel.passwordErrorMessage.getValue()
                        viewModelPasswordErrorMessageGetValue = viewModelPasswordErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVerifiedEmail
                        viewModelIsVerifiedEmail = viewModel.getIsVerifiedEmail();
                    }
                    updateLiveDataRegistration(1, viewModelIsVerifiedEmail);

                    // NotVerified holds the negation of the unwrapped isVerifiedEmail value.
                    viewModelIsVerifiedEmailNotVerified = !ObjectUtils.getValue(viewModelIsVerifiedEmail != null ? viewModelIsVerifiedEmail.getValue() : null);
                    if((dirtyFlags & 0x302L) != 0) {
                        if(viewModelIsVerifiedEmailNotVerified) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // the check mark is shown only for a verified e-mail
                    etEmailDrawableEnd = viewModelIsVerifiedEmailNotVerified ? null
                            : AppCompatResources.getDrawable(etEmail.getContext(), R.drawable.ic_check);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWrongPassword
                        viewModelIsWrongPassword = viewModel.getIsWrongPassword();
                    }
                    // Observes isWrongPassword in slot 2 so that later changes set bit 0x4.
                    updateLiveDataRegistration(2, viewModelIsWrongPassword);

                    viewModelIsWrongPasswordGetValue = ObjectUtils.getValue(viewModelIsWrongPassword != null ? viewModelIsWrongPassword.getValue() : null);
                    if((dirtyFlags & 0x304L) != 0) {
                        if(!viewModelIsWrongPasswordGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // The colour follows the flag: false gives dark_greeny, true gives red. The
                    // same flag turns on error state for textInputLayoutPassword below.
                    etPasswordTextColor = !viewModelIsWrongPasswordGetValue ? getColorFromResource(etPassword, R.color.dark_greeny)
                            : getColorFromResource(etPassword, R.color.red);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVerifiedPassword
                        viewModelIsVerifiedPassword = viewModel.getIsVerifiedPassword();
                    }
                    updateLiveDataRegistration(3, viewModelIsVerifiedPassword);

                    // safeUnbox turns a null Boolean into false, so a missing view model or value
                    // hides the password check icon.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifiedPasswordGetValue = ViewDataBinding.safeUnbox(viewModelIsVerifiedPassword != null ? viewModelIsVerifiedPassword.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWrongEmail
                        viewModelIsWrongEmail = viewModel.getIsWrongEmail();
                    }
                    updateLiveDataRegistration(4, viewModelIsWrongEmail);

                    // The unwrapped isWrongEmail flag drives both the text colour and
                    // setErrorEnabled for the e-mail field.
                    viewModelIsWrongEmailGetValue = ObjectUtils.getValue(viewModelIsWrongEmail != null ? viewModelIsWrongEmail.getValue() : null);
                    if((dirtyFlags & 0x310L) != 0) {
                        if(!viewModelIsWrongEmailGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // false gives dark_greeny and true gives red, as for the password field.
                    etEmailTextColor = !viewModelIsWrongEmailGetValue ? getColorFromResource(etEmail, R.color.dark_greeny)
                            : getColorFromResource(etEmail, R.color.red);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailText
                        viewModelEmailText = viewModel.getEmailText();
                    }
                    // Observes emailText in slot 5, which is also the LiveData the inverse e-mail
                    // listener writes into.
                    updateLiveDataRegistration(5, viewModelEmailText);


                    if (viewModelEmailText != null) {
                        // read viewModel.emailText.getValue()
                        viewModelEmailTextGetValue = viewModelEmailText.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordText
                        viewModelPasswordText = viewModel.getPasswordText();
                    }
                    // Observes passwordText in slot 6, which the inverse password listener writes
                    // into.
                    updateLiveDataRegistration(6, viewModelPasswordText);


                    if (viewModelPasswordText != null) {
                        // read viewModel.passwordText.getValue()
                        viewModelPasswordTextGetValue = viewModelPasswordText.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailErrorMessage
                        viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                    }
                    // Observes emailErrorMessage in slot 7; a null LiveData or value leaves the
                    // message variable null.
                    updateLiveDataRegistration(7, viewModelEmailErrorMessage);


                    if (viewModelEmailErrorMessage != null) {
                        // read viewModel.emailErrorMessage.getValue()
                        viewModelEmailErrorMessageGetValue = viewModelEmailErrorMessage.getValue();
                    }
            }
        }
        // Listeners and text watchers do not depend on any value, so they are attached only on a
        // bit-9 pass: the first one, or one after invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnRegister.setOnClickListener(mCallback55);
            // Only the inverse listener is given; the three null callbacks mean no before, on or
            // after text hooks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.imageView5.setOnClickListener(mCallback54);
            this.tvTerms.setOnClickListener(mCallback56);
        }
        // Each view write below uses the same mask as the block that computed its value, so a
        // variable still holding its default (null, false or 0) is never written.
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.etEmail, etEmailDrawableEnd);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Writes the LiveData text into etEmail; a null value reaches setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Text colour and error state for the e-mail field both come from the isWrongEmail
            // flag computed above.
            this.etEmail.setTextColor(etEmailTextColor);
            this.textInputLayoutEmail.setErrorEnabled(viewModelIsWrongEmailGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Same pairing for the password field, driven by isWrongPassword.
            this.etPassword.setTextColor(etPasswordTextColor);
            this.textInputLayoutPassword.setErrorEnabled(viewModelIsWrongPasswordGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the unboxed isVerifiedPassword flag to the project's showHide adapter for
            // passwordIcCheck.
            com.selmetix.app.utils.BindingAdapters.showHide(this.passwordIcCheck, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifiedPasswordGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Gives the e-mail error text, which may be null, to the project's setErrorMessage
            // adapter for textInputLayoutEmail.
            com.selmetix.app.utils.BindingAdapters.setErrorMessage(this.textInputLayoutEmail, viewModelEmailErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Same adapter for the password layout, with the passwordErrorMessage value read under
            // mask 0x301.
            com.selmetix.app.utils.BindingAdapters.setErrorMessage(this.textInputLayoutPassword, viewModelPasswordErrorMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selmetix.app.screens.authorization.registration.RegistrationViewModel viewModel = mViewModel;



        // Source id 2 is btnRegister (sign up), 3 is tvTerms (terms) and 1 is imageView5 (back).
        // Each case ignores the click when there is no view model.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTermsAndConditionsClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackBtnClicked();
                }
                break;
            }
        }
    }
}
