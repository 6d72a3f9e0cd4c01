/*
 * Builds the concrete binding for fragment_select_room and routes two click listeners to the view
 * model. mapBindings fills a four-slot array, and the constructor keeps the root and the add-room
 * text view itself. It passes the change-location button and room list to the base class, then
 * creates two click listeners numbered 1 and 2. A synchronized dirty mask uses two bits: 0x2 for a
 * full invalidate and 0x1 for a new view model. executeBindings attaches the listeners only when
 * 0x2 is set. Each click is dispatched by number through _internalCallbackOnClick, which reads
 * mViewModel at click time and does nothing while it is null.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The room list, with "add room" and "change location" calling the view model.
 */
public class FragmentSelectRoomBindingImpl extends FragmentSelectRoomBinding implements com.selmetix.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, the tagged views come next; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Only room_rv is found by id; the add-room view and changeLocationButton are tagged in
        // the layout and fill slots 1 and 2.
        sViewsWithIds.put(com.selmetix.app.R.id.room_rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSelectRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Example: the array comes back as [0] root LinearLayout, [1] add-room text view, [2]
        // changeLocationButton, [3] room_rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // The tags cleared here are the markers mapBindings used to find slots 1 and 2.
        this.changeLocationButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selmetix.app.generated.callback.OnClickListener(this, 1);
        // Each listener carries this binding and its source id, so _internalCallbackOnClick can
        // tell them apart: 1 is change location and 2 is add room.
        mCallback2 = new com.selmetix.app.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit, which is the bit executeBindings checks
                // before attaching listeners.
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
        // Only variable id 2 is accepted. For example, setVariable(2, model) stores the model and
        // returns true, while any other id changes nothing and returns false so the caller knows
        // it was not set.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the model bit, without the invalidate bit, so listeners are not
            // re-attached; they already read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that the viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(com.selmetix.app.BR.viewModel);
        // Schedules a later executeBindings pass instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Reads the field once after the lock, so this pass sees a single model even if
        // setViewModel runs concurrently.
        com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: right after construction the mask is 0x2, so both listeners are attached; a
            // later setViewModel leaves 0x1, and this block is skipped.
            this.changeLocationButton.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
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
                com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel viewModel = mViewModel;
                // The field is copied into a local first, so the null check and the call use the
                // same model even if setViewModel replaces it in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A click before any model is set does nothing.
                    viewModel.onChangeLocationClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Like case 1, a null model makes the add-room click a no-op.
                    viewModel.onAddRoomClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
