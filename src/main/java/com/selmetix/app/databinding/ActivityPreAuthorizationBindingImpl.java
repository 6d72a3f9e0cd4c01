/*
 * Binds the pre-authorization layout to PreAuthorizationViewModel. The constructor maps nine
 * views, creates six click listeners with ids 1 to 6 and calls invalidateAll. On the rebind that
 * follows, executeBindings attaches the six listeners when bit 0x2 is set. Each click comes back
 * through _internalCallbackOnClick, which switches on the listener id and calls one view model
 * handler if a view model is set. The logo and welcome views are found through the id table and
 * get neither tag changes nor listeners.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.generated.callback.OnClickListener;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationViewModel;

public class ActivityPreAuthorizationBindingImpl extends ActivityPreAuthorizationBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivLogo maps to index 7 and tvWelcome to 8; the bindings array size of 9 covers indexes 0
        // to 8.
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.tvWelcome, 8);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityPreAuthorizationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPreAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Index order is 3 and 4 for the two sign-in frames, 1 for imageView4, 7 for ivLogo, 6 for
        // sendLogs, 5 for skipTv, 2 for termsTv and 8 for tvWelcome; super assigns the public
        // fields before the lines below use them.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[4], (ImageView) bindings[1], (ImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[8]);
        // Tags are cleared only on the tagged views at indexes 0 to 6; ivLogo and tvWelcome, found
        // by id, are left alone.
        this.btnSignInFacebook.setTag(null);
        this.btnSignInWeChat.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sendLogs.setTag(null);
        this.skipTv.setTag(null);
        this.termsTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback43 = new OnClickListener(this, 5);
        mCallback44 = new OnClickListener(this, 6);
        mCallback41 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 2);
        // Called after all six listener fields are assigned, because the rebind it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, the bit that makes executeBindings attach the
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x1 left by setViewModel alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; other ids return false, and a value of the wrong type
        // fails the cast.
        if (2 == variableId) {
            setViewModel((PreAuthorizationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreAuthorizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets bit 0x1 only; listeners need no change because each one reads mViewModel when
            // it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreAuthorizationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Each listener keeps its id on whichever view it is attached to; for example
            // mCallback44 with id 6 goes on sendLogs, so a tap there takes case 6 and calls
            // onSendLogFileClicked.
            this.btnSignInFacebook.setOnClickListener(mCallback41);
            this.btnSignInWeChat.setOnClickListener(mCallback42);
            this.imageView4.setOnClickListener(mCallback39);
            this.sendLogs.setOnClickListener(mCallback44);
            this.skipTv.setOnClickListener(mCallback43);
            this.termsTv.setOnClickListener(mCallback40);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local so each case checks and calls the same object.
        PreAuthorizationViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;


        // Every case reuses one flag variable for its null check; with no view model set, any tap
        // is ignored.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onBackBtnClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onRegisterAccountClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSignInFacebookClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSignInWithEmailClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onTermsAndConditionsClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSendLogFileClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
