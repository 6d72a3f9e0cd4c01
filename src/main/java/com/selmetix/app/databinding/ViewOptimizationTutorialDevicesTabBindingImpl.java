/*
 * Concrete binding for the devices tab layout. It maps the inflated hierarchy into a sixteen-slot
 * array, hands the views to the parent constructor, and then manages only the two nested
 * smart-device bindings, because the layout binds no variables of its own. One dirty-flag word is
 * shared under the instance lock by invalidateAll, the change callbacks, hasPendingBindings and
 * executeBindings. Invalidation, the lifecycle owner and pending checks are forwarded to both
 * nested bindings, and executeBindings runs their work after clearing its own flags.
 */
package com.selmetix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewOptimizationTutorialDevicesTabBindingImpl extends ViewOptimizationTutorialDevicesTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, matching the count given to mapBindings. Slot 1, the halo card container,
        // holds two includes of item_smart_device, and their bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"item_smart_device", "item_smart_device"},
            new int[] {2, 3},
            new int[] {com.selmetix.app.R.layout.item_smart_device,
                com.selmetix.app.R.layout.item_smart_device});
        // Maps view ids to slots 4 through 15 so mapBindings can place views that carry an id but
        // no binding tag. Slot 0 is the root, and slots 1 to 3 come from tags and includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selmetix.app.R.id.materialContainer, 4);
        sViewsWithIds.put(com.selmetix.app.R.id.bedroomIconFrame, 5);
        sViewsWithIds.put(com.selmetix.app.R.id.bedroomCircleBackground, 6);
        sViewsWithIds.put(com.prideza.wynd.R.id.bedroomIcon, 7);
        sViewsWithIds.put(com.prideza.wynd.R.id.roomNameTextView, 8);
        sViewsWithIds.put(com.selmetix.app.R.id.locationButton, 9);
        sViewsWithIds.put(com.selmetix.app.R.id.smartModeSelector, 10);
        sViewsWithIds.put(com.selmetix.app.R.id.connectivityProgressBar, 11);
        sViewsWithIds.put(com.prideza.wynd.R.id.smartModeSelectorImage, 12);
        sViewsWithIds.put(com.prideza.wynd.R.id.smartModeSelectorText, 13);
        sViewsWithIds.put(com.prideza.wynd.R.id.arrowDescription, 14);
        sViewsWithIds.put(com.selmetix.app.R.id.indicatorArrow, 15);
    }
    /**
     * The root RelativeLayout from slot 0, kept only so its marker tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewOptimizationTutorialDevicesTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array indexed by slot. The private constructor
        // below reads from fixed indices, so the slot numbers in the static tables must match its
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewOptimizationTutorialDevicesTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts observed local fields: 0 is smartDevice1 and 1 is smartDevice2, matching
        // onFieldChange. For example, bindings[14] is arrowDescription because that id was put at
        // 14 in the table.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.selmetix.app.databinding.ItemSmartDeviceBinding) bindings[2]
            , (com.selmetix.app.databinding.ItemSmartDeviceBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the tags mapBindings used to find the container and the root, which leaves getTag
        // free for other use.
        this.haloCardContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of each nested binding, so their rebind requests
        // go through this one.
        setContainedBinding(this.smartDevice1);
        setContainedBinding(this.smartDevice2);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to neither nested binding. Setting it alone makes
                // hasPendingBindings true and forces executeBindings to run.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings keep their own flags, so they must be invalidated separately.
        smartDevice1.invalidateAll();
        smartDevice2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A pending nested binding counts as pending here even when this
        // binding's own flags are zero.
        if (smartDevice1.hasPendingBindings()) {
            return true;
        }
        if (smartDevice2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both nested item bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        smartDevice1.setLifecycleOwner(lifecycleOwner);
        smartDevice2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the observed fields: 0 is smartDevice1 and 1 is
        // smartDevice2. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSmartDevice1((com.selmetix.app.databinding.ItemSmartDeviceBinding) object, fieldId);
            case 1 :
                return onChangeSmartDevice2((com.selmetix.app.databinding.ItemSmartDeviceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartDevice1(com.selmetix.app.databinding.ItemSmartDeviceBinding SmartDevice1, int fieldId) {
        // Only field id 0, the whole-object change, sets flag 0x1 and returns true. Any other
        // property id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartDevice2(com.selmetix.app.databinding.ItemSmartDeviceBinding SmartDevice2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view of this layout is set from data, so after the flags are cleared the only
            // work left is in the two nested bindings.
            mDirtyFlags = 0;
        }
        // Each nested binding applies its own pending changes here, first smartDevice1 and then
        // smartDevice2.
        executeBindingsOn(smartDevice1);
        executeBindingsOn(smartDevice2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartDevice1
        flag 1 (0x2L): smartDevice2
        flag 2 (0x4L): null
    flag mapping end*/
}
