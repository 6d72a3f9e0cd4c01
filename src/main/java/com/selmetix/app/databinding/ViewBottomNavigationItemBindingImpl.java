/*
 * Concrete binding for view_bottom_navigation_item. mapBindings fills a 4-slot array with the root
 * in slot 0, and the icon, badge and text in slots 1 to 3, which the constructor casts into the
 * parent's fields. The holder variable can be set directly or by id through setVariable. The bind
 * cycle only sets and clears a dirty flag and writes no view.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetix.app.R;

public class ViewBottomNavigationItemBindingImpl extends ViewBottomNavigationItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_menu_icon, 1);
        sViewsWithIds.put(R.id.menu_badge, 2);
        sViewsWithIds.put(R.id.bottom_menu_text, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewBottomNavigationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBottomNavigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (text) is passed before bindings[2] (badge) because the parent's constructor
        // expects the icon, then the text, then the badge.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag on the root once the slots are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the flag field's initializer has already run, so it overwrites the
        // all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag inside the lock; hasPendingBindings stays true until
                // executeBindings runs.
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
        // Id 1 is the only one accepted, and the value is cast to BottomNavigationItem, so an
        // object of another type would throw ClassCastException. Any other id, for example 2,
        // returns false and changes nothing.
        if (1 == variableId) {
            setHolder((com.selmetix.app.widget.BottomNavigationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.selmetix.app.widget.BottomNavigationItem Holder) {
        // Only stores the value for getHolder. It does not touch the dirty flag or schedule a
        // pass.
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the holder is stored directly, and no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
