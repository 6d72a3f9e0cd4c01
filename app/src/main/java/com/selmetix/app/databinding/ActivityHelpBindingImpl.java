/*
 * Keeps the help screen's three texts in step with LiveData on the HelpViewModel and sends two
 * button taps back to it. setViewModel and the three LiveData change handlers each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the texts whose bits are set and re-registers their LiveData observers. The
 * two click listeners are created once in the constructor, attached only on a full invalidate, and
 * look up mViewModel at tap time.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The help screen: header, title and subtitle follow the view model's texts, the steps are a list, and the action and "no" buttons call the view model.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, the tagged views come next; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by its id and stored in slot
        // 6, after the root and the five tagged views.
        sViewsWithIds.put(com.selmetix.app.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots: the root, three texts, two buttons and the list; mapBindings fills the
        // array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three local fields, one per observed LiveData: 0 header, 1 title, 2 subtitle; these
        // indices are what onFieldChange switches on. The action button sits in slot 5 and the
        // list in slot 6.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only marked this view for mapBindings and is not needed once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.helpActiveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId later passed to _internalCallbackOnClick: 1 for the
        // action button, 2 for the "no" button.
        mCallback2 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and reads all
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every mask tested in executeBindings
                // includes it, so assigning this one bit is enough to refresh every view and
                // attach the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, whether it came from setViewModel,
            // a LiveData change or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false and leaves the binding
        // unchanged. A value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.connection.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.connection.help.HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model and is part of all three text masks, so swapping the
            // model re-reads every text and re-registers every LiveData. The listeners are not
            // touched; they read mViewModel when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.selmetix.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings registers slots 0 to 2 only with the view
                // model's String LiveData.
                return onChangeLiveData0((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLiveData1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLiveData2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData0(androidx.lifecycle.LiveData<java.lang.String> viewModelHeaderText, int fieldId) {
        // viewModel.getHeaderText()
        if (fieldId == com.selmetix.app.BR._all) {
            synchronized(this) {
                    // Only the whole-value change id counts; returning true sets the header bit
                    // 0x1 and tells ViewDataBinding to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData1(androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText, int fieldId) {
        // viewModel.getTitleText()
        if (fieldId == com.selmetix.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText, int fieldId) {
        // viewModel.getSubtitleText()
        if (fieldId == com.selmetix.app.BR._all) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs in the
        // meantime.
        com.selmetix.app.screens.connection.help.HelpViewModel viewModel = mViewModel;
        java.lang.String text0Value = null;
        // 0x19 is header 0x1, view model 0x8 and full 0x10. If only the title LiveData fired, the
        // flags are 0x2: 0x2 & 0x19 is 0, so the header is skipped, while 0x2 & 0x1a is 0x2, so
        // the title is refreshed.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> text0LiveData = null;
            if (viewModel != null) {
                // read viewModel.getHeaderText()
                text0LiveData = viewModel.getHeaderText();
            }
            // Runs even with a null LiveData so slot 0 stops observing the previous header; with a
            // null view model or null LiveData the text stays null.
            updateLiveDataRegistration(0, text0LiveData);
            if (text0LiveData != null) {
                text0Value = text0LiveData.getValue();
            }
        }
        java.lang.String text1Value = null;
        // 0x1a covers title 0x2, view model 0x8 and full 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> text1LiveData = null;
            if (viewModel != null) {
                // read viewModel.getTitleText()
                text1LiveData = viewModel.getTitleText();
            }
            updateLiveDataRegistration(1, text1LiveData);
            if (text1LiveData != null) {
                text1Value = text1LiveData.getValue();
            }
        }
        java.lang.String text2Value = null;
        // 0x1c covers subtitle 0x4, view model 0x8 and full 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> text2LiveData = null;
            if (viewModel != null) {
                // read viewModel.getSubtitleText()
                text2LiveData = viewModel.getSubtitleText();
            }
            updateLiveDataRegistration(2, text2LiveData);
            if (text2LiveData != null) {
                text2Value = text2LiveData.getValue();
            }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.helpActiveButton.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same mask as the read above, so a TextView is written only when its value
            // was recomputed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text0Value);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text1Value);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text2Value);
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
                com.selmetix.app.screens.connection.help.HelpViewModel viewModel = mViewModel;
                // Reading mViewModel once into a local keeps the null check and the call on the
                // same object; with no view model the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 1 is mCallback1, the listener on helpActiveButton.
                    viewModel.onYesClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.connection.help.HelpViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 2 is mCallback2, the listener on mboundView4.
                    viewModel.onNoClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
