/*
 * Binds the settings layout to a SettingsViewModel. The constructor maps the views, creates four
 * click callbacks that route through _internalCallbackOnClick by source id, and schedules a first
 * bind. executeBindings reads the view model's versionName LiveData into mboundView5 and registers
 * for it, so a later value comes back through onFieldChange and marks the binding dirty.
 * mDirtyFlags holds the shared state: 0x1 for a LiveData change, 0x2 for a new view model, 0x4 for
 * a full invalidate. Each path sets its bit and then requests a rebind.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The settings list. Account, notifications, help and contact us call the view model, the version follows its versionName; the fragment handles the other rows.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, the tagged views come next; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its view gets from mapBindings; slots 6 to 10 must match
        // the casts passed to the superclass constructor.
        sViewsWithIds.put(com.selmetix.app.R.id.exportHaloData, 6);
        sViewsWithIds.put(com.selmetix.app.R.id.exportTrackerData, 7);
        sViewsWithIds.put(com.selmetix.app.R.id.integratonsFrame, 8);
        sViewsWithIds.put(com.selmetix.app.R.id.runnInBackgrondSwitch, 9);
        sViewsWithIds.put(com.selmetix.app.R.id.unitsItemLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 11 covers the root, five tagged text views and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed fields; field 0 is the versionName LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
        // This comes last because the bind pass it schedules uses every view and callback set
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value. 0x4 also falls
                // inside the 0x7 mask, so a full invalidate rebinds the version text as well.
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
        // Only id 2 is handled; any other id returns false and changes nothing. A value of another
        // type fails the cast with a ClassCastException.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.settings.SettingsViewModel ViewModel) {
        // A null view model is accepted: the version text is then bound to null and the four
        // clicks do nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the new viewModel before requestRebind schedules the
        // pass that handles bit 0x2.
        notifyPropertyChanged(com.selmetix.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData0(androidx.lifecycle.LiveData<java.lang.String> viewModelVersionName, int fieldId) {
        // viewModel.getVersionName()
        if (fieldId == com.selmetix.app.BR._all) {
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
            // Copying and zeroing under the lock means a change that lands mid-pass sets a fresh
            // bit and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selmetix.app.screens.settings.SettingsViewModel viewModel = mViewModel;
        java.lang.String text0Value = null;
        // Any of the three bits forces a re-read, since a new view model may hold a different
        // LiveData and a changed LiveData may hold a new value.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> text0LiveData = null;
            if (viewModel != null) {
                // read viewModel.getVersionName()
                text0LiveData = viewModel.getVersionName();
            }
            // This is called with null too, which drops the observer on a previous LiveData once
            // the view model or its versionName is gone. The LiveData is observed only after a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, text0LiveData);
            if (text0LiveData != null) {
                text0Value = text0LiveData.getValue();
            }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // text0Value is null when the view model, its LiveData or the current value is null,
            // for example before any version has been posted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, text0Value);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once, so the null check and the call use the
        // same object even if setViewModel runs in between; a null view model turns the click into
        // a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.settings.SettingsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAccountClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.settings.SettingsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNotificationsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.settings.SettingsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHelpClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.settings.SettingsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContactUsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
