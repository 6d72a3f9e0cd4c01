/*
 * Binds the authorization screen's views to an AuthorizationViewModel held in mViewModel. Eight
 * MutableLiveData values drive the email and password fields' text, colours, error state, check
 * icons and error messages, and two inverse listeners write typed text back into emailText and
 * passwordText. Each change sets a bit in mDirtyFlags, laid out in the table after the class.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. The constructor builds four click callbacks whose ids route through
 * _internalCallbackOnClick to the view model's click methods, then calls invalidateAll so the
 * first pass binds everything.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

/**
 * Implements the callback Listener so the four OnClickListener objects built in the constructor
 * can report clicks, with their ids, back to _internalCallbackOnClick.
 */
public class ActivityAuthorizationBindingImpl extends ActivityAuthorizationBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts belong to this screen, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of the three views found by id to slots 10, 11 and 12 of the
        // bindings array; slots 0 to 9 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 10);
        sViewsWithIds.put(R.id.tvWelcome, 11);
        sViewsWithIds.put(R.id.passwordContainer, 12);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etEmail's text changes, through the text watcher attached in executeBindings,
        // and copies the current text into viewModel.emailText. When the view model or its
        // emailText is null the text is dropped, so anything typed before setViewModel is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailText.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel viewModel = mViewModel;
            // viewModel.emailText != null
            boolean viewModelEmailTextJavaLangObjectNull = false;
            // viewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailText = viewModel.getEmailText();

                viewModelEmailTextJavaLangObjectNull = (viewModelEmailText) != (null);
                if (viewModelEmailTextJavaLangObjectNull) {
                    // The new value reaches the observer registered under local id 5, which sets
                    // 0x20 and schedules a rebind; the library's setText then finds the same text
                    // already in etEmail and leaves the view alone, so typing does not loop back
                    // into itself.
                    viewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as etEmailAttrChanged, but from etPassword into viewModel.passwordText;
        // a null view model or passwordText drops the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordText.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.passwordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordText = null;
            // viewModel.passwordText != null
            boolean viewModelPasswordTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPasswordText = viewModel.getPasswordText();

                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                if (viewModelPasswordTextJavaLangObjectNull) {
                    // This change sets 0x40 through the observer on local id 6, so the next pass
                    // re-reads passwordText and hands it back to etPassword.
                    viewModelPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // listeners
    private final android.view.View.OnClickListener mCallbackForgotPassword;
    /**
     * The four click callbacks are built once in the constructor and attached to their views only
     * in the invalidate-all pass (0x200).
     */
    private final android.view.View.OnClickListener mCallbackTerms;
    private final android.view.View.OnClickListener mCallbackLogin;
    private final android.view.View.OnClickListener mCallbackBack;
    /**
     * Bit set of pending changes, touched only inside synchronized(this). The start value -1 has
     * every bit set, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array, using binding tags and sViewsWithIds,
     * which the private constructor then casts to the typed view fields.
     */
    public ActivityAuthorizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 8 is the number of observed local fields, ids 0 to 7 in onFieldChange and
        // updateLiveDataRegistration; the array slots are passed in the order of the parent
        // constructor's parameters.
        super(bindingComponent, root, 8
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate the views in slots 0 to 9; the
        // views in slots 10 to 12 were found by id and are not touched.
        this.activityAuthScrollView.setTag(null);
        this.btnLogin.setTag(null);
        this.btnResetPassword.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.imageView5.setTag(null);
        this.passwordIcCheck.setTag(null);
        this.textInputLayoutEmail.setTag(null);
        this.textInputLayoutPassword.setTag(null);
        this.tvTerms.setTag(null);
        // setRootTag marks root as belonging to this binding, so later lookups for the same root
        // view return this object.
        setRootTag(root);
        // listeners
        mCallbackLogin = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // Each callback carries the id that _internalCallbackOnClick switches on: 2 login, 3
        // forgot password, 4 terms and 1 back; an id without a matching case there would make
        // clicks on that view do nothing.
        mCallbackForgotPassword = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallbackTerms = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
        mCallbackBack = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        // Called last, once all callbacks are assigned; it sets 0x200, which selects every block
        // in executeBindings, including the one that attaches the callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: every mask in executeBindings includes 0x200, so this
                // single bit already selects all blocks and other pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules a later pass instead of binding now, so several changes in a row
        // are handled in one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id
        if (2 == variableId) {
            // A value of any type other than AuthorizationViewModel makes this cast throw
            // ClassCastException; null is accepted and detaches the view model.
            setViewModel((com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel ViewModel) {
        // Only the reference changes here. Every field mask includes 0x100, so the next pass
        // re-reads all eight LiveData from the new view model and moves the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that the variable with id 2, the view model, has
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Ids 0
        // to 7 go to per-field handlers; any other id returns false, and a false result triggers
        // no rebind.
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
     * The LiveData argument is unused: only fieldId, which is 0 when a LiveData value changes,
     * decides whether bit 0x1 is set. Returning true makes the caller request a rebind.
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
     * Same pattern with bit 0x2; the handlers below use 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80 in the
     * order of the table after the class.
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
    private boolean onChangeViewModelIsWrongPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWrongPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerifiedPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVerifiedPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x20 selects the block that reloads emailText and sets it on etEmail; this also happens
     * after each keystroke that etEmailAttrChanged writes back.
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
    private boolean onChangeViewModelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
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
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being updated then sets fresh bits and gets its own pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once and only this local is used below, so with a null view model
        // every LiveData and its value stays null.
        com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordErrorMessage = null;
        java.lang.String viewModelPasswordErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVerifiedEmail = null;
        java.lang.Boolean viewModelIsVerifiedEmailGetValue = null;
        boolean androidSafeUnboxIsVerifiedEmailGetValue = false;
        android.graphics.drawable.Drawable viewModelIsVerifiedEmailIcCheckDrawableNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsWrongPassword = null;
        java.lang.Boolean viewModelIsWrongPasswordGetValue = null;
        boolean androidSafeUnboxIsWrongPasswordGetValue = false;
        int viewModelIsWrongPasswordColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVerifiedPassword = null;
        java.lang.Boolean viewModelIsVerifiedPasswordGetValue = null;
        boolean safeUnboxIsVerifiedPasswordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsWrongEmail = null;
        java.lang.Boolean viewModelIsWrongEmailGetValue = null;
        boolean androidSafeUnboxIsWrongEmailGetValue = false;
        int viewModelIsWrongEmailColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;
        java.lang.String viewModelEmailTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordText = null;
        java.lang.String viewModelPasswordTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailErrorMessage = null;
        java.lang.String viewModelEmailErrorMessageGetValue = null;

        // Mask 0x301 is this field's bit 0x1 plus 0x100 (new view model) and 0x200 (invalidate
        // all). For example, after setViewModel dirtyFlags is 0x100, and 0x100 & 0x301 = 0x100, so
        // the block runs.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                // read viewModel.passwordErrorMessage
                viewModelPasswordErrorMessage = viewModel.getPasswordErrorMessage();
            }
            // Observes the current LiveData under local id 0 and drops the observer on any earlier
            // instance; with a null view model it passes null, which leaves the slot unobserved.
            updateLiveDataRegistration(0, viewModelPasswordErrorMessage);

            if (viewModelPasswordErrorMessage != null) {
                // read viewModel.passwordErrorMessage.getValue()
                viewModelPasswordErrorMessageGetValue = viewModelPasswordErrorMessage.getValue();
            }
        }
        // When isVerifiedEmail unwraps to true, the ic_check drawable is loaded with etEmail's
        // context; otherwise the drawable is null. It is set as etEmail's end drawable further
        // down, so null clears the icon.
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                // read viewModel.isVerifiedEmail
                viewModelIsVerifiedEmail = viewModel.getIsVerifiedEmail();
            }
            updateLiveDataRegistration(1, viewModelIsVerifiedEmail);

            if (viewModelIsVerifiedEmail != null) {
                // read viewModel.isVerifiedEmail.getValue()
                viewModelIsVerifiedEmailGetValue = viewModelIsVerifiedEmail.getValue();
            }

            // read androidSafeUnbox(viewModel.isVerifiedEmail.getValue())
            androidSafeUnboxIsVerifiedEmailGetValue = com.selmetix.app.utils.ObjectUtils.getValue(viewModelIsVerifiedEmailGetValue);
            if ((dirtyFlags & 0x302L) != 0) {
                if (!androidSafeUnboxIsVerifiedEmailGetValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // read (androidSafeUnbox(viewModel.isVerifiedEmail.getValue())) ? (@drawable/ic_check) : (null)
            viewModelIsVerifiedEmailIcCheckDrawableNull = androidSafeUnboxIsVerifiedEmailGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(etEmail.getContext(), R.drawable.ic_check) : null;
        }
        // Chooses the password text colour, red when isWrongPassword unwraps to true and
        // dark_greeny otherwise; the same boolean later turns error display on or off for
        // textInputLayoutPassword.
        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModel != null) {
                // read viewModel.isWrongPassword
                viewModelIsWrongPassword = viewModel.getIsWrongPassword();
            }
            updateLiveDataRegistration(2, viewModelIsWrongPassword);

            if (viewModelIsWrongPassword != null) {
                // read viewModel.isWrongPassword.getValue()
                viewModelIsWrongPasswordGetValue = viewModelIsWrongPassword.getValue();
            }

            // read androidSafeUnbox(viewModel.isWrongPassword.getValue())
            androidSafeUnboxIsWrongPasswordGetValue = com.selmetix.app.utils.ObjectUtils.getValue(viewModelIsWrongPasswordGetValue);
            if ((dirtyFlags & 0x304L) != 0) {
                if (!androidSafeUnboxIsWrongPasswordGetValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // read (androidSafeUnbox(viewModel.isWrongPassword.getValue())) ? (@color/red) : (@color/dark_greeny)
            viewModelIsWrongPasswordColor = (!androidSafeUnboxIsWrongPasswordGetValue) ? (getColorFromResource(etPassword, R.color.dark_greeny)) : (getColorFromResource(etPassword, R.color.red));
        }
        // ViewDataBinding.safeUnbox turns a null Boolean into false, so a missing
        // isVerifiedPassword value or a null view model passes false to showHide.
        if ((dirtyFlags & 0x308L) != 0) {
            if (viewModel != null) {
                // read viewModel.isVerifiedPassword
                viewModelIsVerifiedPassword = viewModel.getIsVerifiedPassword();
            }
            updateLiveDataRegistration(3, viewModelIsVerifiedPassword);

            if (viewModelIsVerifiedPassword != null) {
                // read viewModel.isVerifiedPassword.getValue()
                viewModelIsVerifiedPasswordGetValue = viewModelIsVerifiedPassword.getValue();
            }

            // read safeUnbox(viewModel.isVerifiedPassword.getValue())
            safeUnboxIsVerifiedPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifiedPasswordGetValue);
        }
        // Mirror of the password block: isWrongEmail picks red or dark_greeny for etEmail and
        // switches error display on textInputLayoutEmail.
        if ((dirtyFlags & 0x310L) != 0) {
            if (viewModel != null) {
                // read viewModel.isWrongEmail
                viewModelIsWrongEmail = viewModel.getIsWrongEmail();
            }
            updateLiveDataRegistration(4, viewModelIsWrongEmail);

            if (viewModelIsWrongEmail != null) {
                // read viewModel.isWrongEmail.getValue()
                viewModelIsWrongEmailGetValue = viewModelIsWrongEmail.getValue();
            }

            // read androidSafeUnbox(viewModel.isWrongEmail.getValue())
            androidSafeUnboxIsWrongEmailGetValue = com.selmetix.app.utils.ObjectUtils.getValue(viewModelIsWrongEmailGetValue);
            if ((dirtyFlags & 0x310L) != 0) {
                if (!androidSafeUnboxIsWrongEmailGetValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read (androidSafeUnbox(viewModel.isWrongEmail.getValue())) ? (@color/red) : (@color/dark_greeny)
            viewModelIsWrongEmailColor = (!androidSafeUnboxIsWrongEmailGetValue) ? (getColorFromResource(etEmail, R.color.dark_greeny)) : (getColorFromResource(etEmail, R.color.red));
        }
        // Only the text value is read here; it is written to etEmail below whenever 0x20, 0x100 or
        // 0x200 is set.
        if ((dirtyFlags & 0x320L) != 0) {
            if (viewModel != null) {
                // read viewModel.emailText
                viewModelEmailText = viewModel.getEmailText();
            }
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
            updateLiveDataRegistration(6, viewModelPasswordText);

            if (viewModelPasswordText != null) {
                // read viewModel.passwordText.getValue()
                viewModelPasswordTextGetValue = viewModelPasswordText.getValue();
            }
        }
        // Reads the message string later passed to setErrorMessage for textInputLayoutEmail; slot
        // 0 handles the password message the same way.
        if ((dirtyFlags & 0x380L) != 0) {
            if (viewModel != null) {
                // read viewModel.emailErrorMessage
                viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
            }
            updateLiveDataRegistration(7, viewModelEmailErrorMessage);

            if (viewModelEmailErrorMessage != null) {
                // read viewModel.emailErrorMessage.getValue()
                viewModelEmailErrorMessageGetValue = viewModelEmailErrorMessage.getValue();
            }
        }
        // Runs only on invalidate all. It attaches the click callbacks, and text watchers with no
        // before, on or after handlers that call etEmailAttrChanged and etPasswordAttrChanged. A
        // new view model does not repeat this, because the listeners read mViewModel when they
        // fire.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnLogin.setOnClickListener(mCallbackLogin);
            this.btnResetPassword.setOnClickListener(mCallbackForgotPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAttrChanged);
            this.imageView5.setOnClickListener(mCallbackBack);
            this.tvTerms.setOnClickListener(mCallbackTerms);
        }
        // View updates start here. Each one uses the same mask as the block that computed its
        // value, so a value is never applied while its local still holds the default from a
        // skipped block.
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.etEmail, viewModelIsVerifiedEmailIcCheckDrawableNull);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.etEmail.setTextColor(viewModelIsWrongEmailColor);
            // The same unwrapped boolean that picked the colour also sets the layout's error
            // state, so the two always agree.
            this.textInputLayoutEmail.setErrorEnabled(androidSafeUnboxIsWrongEmailGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailTextGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.etPassword.setTextColor(viewModelIsWrongPasswordColor);
            this.textInputLayoutPassword.setErrorEnabled(androidSafeUnboxIsWrongPasswordGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Receives false whenever the view model or isVerifiedPassword is null, because of
            // safeUnbox above.
            com.selmetix.app.utils.BindingAdapters.showHide(this.passwordIcCheck, safeUnboxIsVerifiedPasswordGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Gets null when the view model or its emailErrorMessage is missing.
            com.selmetix.app.utils.BindingAdapters.setErrorMessage(this.textInputLayoutEmail, viewModelEmailErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            com.selmetix.app.utils.BindingAdapters.setErrorMessage(this.textInputLayoutPassword, viewModelPasswordErrorMessageGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Every case reads
        // mViewModel at click time and skips the call when it is null, so clicks before
        // setViewModel do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // read viewModel.onLoginClicked()
                    viewModel1.onLoginClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // read viewModel.onForgotPasswordClicked()
                    viewModel1.onForgotPasswordClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // read viewModel.onTermsAndConditionsClicked()
                    viewModel1.onTermsAndConditionsClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // read viewModel.onBackBtnClicked()
                    viewModel1.onBackBtnClicked();
                }
                break;
            }
        }
    }
}
// Flag mapping of dirty states
//   fieldId   binding                            flag
// ----------------------------------------------------
//      0      viewModel.passwordErrorMessage     0x1L
//      1      viewModel.isVerifiedEmail          0x2L
//      2      viewModel.isWrongPassword          0x4L
//      3      viewModel.isVerifiedPassword       0x8L
//      4      viewModel.isWrongEmail             0x10L
//      5      viewModel.emailText                0x20L
//      6      viewModel.passwordText             0x40L
//      7      viewModel.emailErrorMessage        0x80L
//             viewModel                          0x100L
//             invalidate all                     0x200L
