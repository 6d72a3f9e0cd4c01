/*
 * Concrete binding for item_smart. A static table gives each view id a numbered slot, and
 * mapBindings walks the view tree to fill a 13-slot array whose slot 0 is the root. The private
 * constructor then casts those slots into the parent's typed fields. The layout has no variables
 * and no observed fields, so the binding cycle only tracks a dirty flag: invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings clears it without touching any view.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

public class ItemSmartBindingImpl extends ItemSmartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.haloCardContainer, 1);
        sViewsWithIds.put(R.id.bedroomIconFrame, 2);
        sViewsWithIds.put(R.id.bedroomCircleBackground, 3);
        sViewsWithIds.put(com.prideza.wynd.R.id.bedroomIcon, 4);
        sViewsWithIds.put(com.prideza.wynd.R.id.roomNameTextView, 5);
        sViewsWithIds.put(R.id.locationButton, 6);
        sViewsWithIds.put(R.id.editIcon, 7);
        sViewsWithIds.put(R.id.smartModeSelector, 8);
        sViewsWithIds.put(R.id.connectivityProgressBar, 9);
        sViewsWithIds.put(com.prideza.wynd.R.id.smartModeSelectorImage, 10);
        sViewsWithIds.put(com.prideza.wynd.R.id.smartModeSelectorText, 11);
        sViewsWithIds.put(R.id.devicesRecyclerView, 12);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is built; 0
     * means nothing is left to bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSmartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve mapped ids, which is the highest slot (12) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSmartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order. For example,
        // bindings[3] goes to bedroomCircleBackground and bindings[2] goes to bedroomIconFrame, so
        // any change to the slot table must keep these indices in step. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root, so the root's plain
        // tag is left empty.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so a later bind on the same view can return this
        // binding.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this binding's lock, because
        // hasPendingBindings and executeBindings read the flag too.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules a pass and does not bind immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due, for example 0x1 right after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, which matches the 0 observable fields given to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. The views keep whatever values the caller set through the
            // public fields.
            mDirtyFlags = 0;
        }
    }
}
