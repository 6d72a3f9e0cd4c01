/*
 * Connects the views of the insights layout to the fields of its abstract parent. The static block
 * assigns each view id a slot. The public constructor has mapBindings fill a 14-slot array from
 * the view tree, and the private constructor casts the slots into the parent's fields. No
 * expressions are bound, so a rebind only clears mDirtyFlags. setViewModel stores the model
 * without scheduling a rebind, and setVariable accepts only variable id 2.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prideza.wynd.R;

public class FragmentInsightsBindingImpl extends FragmentInsightsBinding  {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1. For example, chart maps to 1, so bindings[1] becomes the chart field;
        // descriptionText maps to 13, the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(com.selmetix.app.R.id.dayScope, 2);
        sViewsWithIds.put(com.selmetix.app.R.id.title_tv, 3);
        sViewsWithIds.put(R.id.day_btn, 4);
        sViewsWithIds.put(R.id.week_btn, 5);
        sViewsWithIds.put(R.id.month_btn, 6);
        sViewsWithIds.put(R.id.year_btn, 7);
        sViewsWithIds.put(com.selmetix.app.R.id.device_layout, 8);
        sViewsWithIds.put(R.id.back_arrow, 9);
        sViewsWithIds.put(com.selmetix.app.R.id.device_pager, 10);
        sViewsWithIds.put(R.id.forward_arrow, 11);
        sViewsWithIds.put(com.selmetix.app.R.id.measurement_tv, 12);
        sViewsWithIds.put(R.id.descriptionText, 13);
    }
    // variables
    private long mDirtyFlags = -1L;

    public FragmentInsightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids mapped above. mapBindings writes a view into
        // each slot it finds in the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentInsightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. backArrow comes from slot 9 but is the
        // first view argument, and slot 0, the root, arrives as swipeToRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            );
        // Clears the root's tag once mapping is done, leaving it free for other use.
        this.swipeToRefreshLayout.setTag(null);
        // Tags the root with this binding, so a later bind on the same view returns this instance
        // instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and hasPendingBindings checks only
                // for nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks the same monitor as invalidateAll and executeBindings, so it never sees the flags
        // halfway through a reset.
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
        // 2 is the view model's variable id. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.selmetix.app.screens.tabs.insights.InsightsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selmetix.app.screens.tabs.insights.InsightsViewModel ViewModel) {
        // Only stores the reference. No dirty flag is set and no rebind is requested, since
        // executeBindings reads nothing.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a rebind just resets the flags. hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
