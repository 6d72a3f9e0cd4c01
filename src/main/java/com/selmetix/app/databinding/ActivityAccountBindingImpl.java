/*
 * Wires the account screen's three clickable views to an AccountViewModel. On the first binding
 * pass, each view gets a listener that carries a small source id, and a click travels through
 * _internalCallbackOnClick to the matching view-model method. The layout shows no view-model data,
 * so setting a view model only marks the binding dirty. The click handlers read mViewModel again
 * on every click. All dirty state lives in one long that is guarded by this object's monitor.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions fill slots 4 to 7 of the bindings array. Slots 0
        // to 3 hold the tagged root, the log-out button and the two other clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_circleImageView, 4);
        sViewsWithIds.put(R.id.profilePicture, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: four tagged views plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            );
        // Each view found by its layout tag has that tag reset to null once it is stored.
        // setRootTag then records this binding on the root so it can be found from that view.
        this.logOutButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on. Assigning it replaces any
                // pending bits instead of adding to them.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only id accepted. Any other id returns false and leaves the binding
        // untouched.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.settings.profile.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.settings.profile.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but executeBindings tests only 0x2, so a new view model
            // changes no view. Clicks still use the new model because the callbacks read
            // mViewModel when they fire.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while views update
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selmetix.app.screens.settings.profile.AccountViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so the listeners are set. A later
        // setViewModel leaves only 0x1, and this block is skipped because the listener objects
        // never change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.logOutButton.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case rereads mViewModel and does nothing when it is null, so clicks made before a
        // view model is set are dropped.
        switch(sourceId) {
            case 1: {
                com.selmetix.app.screens.settings.profile.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLogOutClicked();
                }
                break;
            }
            case 2: {
                com.selmetix.app.screens.settings.profile.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeleteAccountClicked();
                }
                break;
            }
            case 3: {
                com.selmetix.app.screens.settings.profile.AccountViewModel viewModel = mViewModel;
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
