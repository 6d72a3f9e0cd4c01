/*
 * Wires the five bottom navigation items of the main screen to page selection in
 * MainActivityViewModel; nothing else on the screen is bound. Each click goes through a numbered
 * OnClickListener back into _internalCallbackOnClick, which reads mViewModel at tap time and calls
 * setCurrentPagePosition with a fixed index. No values are observed, so executeBindings only
 * attaches the listeners, on the full invalidate that the constructor requests.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The main screen: the pager of tabs, the bottom navigation items (a tap selects the page in the view model) and the dialog container.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, the tagged views come next; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Neither the dialog container nor the pager has an expression, so both are found by id
        // and take slots 6 and 7, after the root and the five tagged items.
        sViewsWithIds.put(com.selmetix.app.R.id.dialog_container, 6);
        sViewsWithIds.put(com.selmetix.app.R.id.viewPagerMain, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots: the root, five navigation items, the dialog container and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order follows the tags in the layout, not the field order: home is 1, insights 2,
        // devices 3, profile 4 and outside 5. Zero local fields because nothing is observed, which
        // is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.selmetix.app.widget.BottomNavigationItem) bindings[3]
            , (com.selmetix.app.widget.BottomNavigationItem) bindings[1]
            , (com.selmetix.app.widget.BottomNavigationItem) bindings[2]
            , (com.selmetix.app.widget.BottomNavigationItem) bindings[5]
            , (com.selmetix.app.widget.BottomNavigationItem) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomHome.setTag(null);
        this.bottomInsights.setTag(null);
        this.bottomDevices.setTag(null);
        this.bottomProfile.setTag(null);
        this.bottomOutside.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.selmetix.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.selmetix.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.selmetix.app.generated.callback.OnClickListener(this, 5);
        // Requests the pass that attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and the only bit executeBindings tests.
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
        if (2 == variableId) {
            setViewModel((com.selmetix.app.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No step in executeBindings tests 0x1; the listeners read mViewModel when tapped, so
            // they see the new model without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selmetix.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because nothing observable is registered, so it always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selmetix.app.MainActivityViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bottomHome.setOnClickListener(mCallback1);
            this.bottomInsights.setOnClickListener(mCallback2);
            this.bottomDevices.setOnClickListener(mCallback3);
            this.bottomProfile.setOnClickListener(mCallback4);
            this.bottomOutside.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.MainActivityViewModel viewModel = mViewModel;
                // Reading mViewModel once keeps the null check and the call on the same object;
                // with no view model the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 1 comes from bottomHome and selects page 0.
                    viewModel.setCurrentPagePosition(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.MainActivityViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Insights selects page 1.
                    viewModel.setCurrentPagePosition(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.MainActivityViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Devices selects page 2, even though its slot number is 3.
                    viewModel.setCurrentPagePosition(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.MainActivityViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Profile selects page 3.
                    viewModel.setCurrentPagePosition(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.MainActivityViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Outside selects page 4. Page indices follow the order in which the listeners
                    // are attached, not the slot order.
                    viewModel.setCurrentPagePosition(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
