/*
 * Concrete binding for activity_air_quality. A static table maps each view id to a slot in a
 * 32-entry array that mapBindings fills by walking the view tree, and the private constructor
 * casts each slot to the field type the parent class expects. The layout has no variables or
 * observed fields, so setVariable stores nothing, onFieldChange reports no change and
 * executeBindings only clears the dirty flag. mDirtyFlags is the one piece of state shared by
 * invalidateAll, hasPendingBindings and executeBindings. Each access to it is synchronized on the
 * binding.
 */
package com.selmetix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public class ActivityAirQualityBindingImpl extends ActivityAirQualityBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot index. Slot 0 is left out because mapBindings puts the root
   * FrameLayout there, so the indices used run from 0 to 31.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.quality_ll, 1);
    sViewsWithIds.put(R.id.email_et, 2);
    sViewsWithIds.put(R.id.submit_btn, 3);
    sViewsWithIds.put(R.id.frameLayout2, 4);
    sViewsWithIds.put(R.id.textView16, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.moderate_fl, 7);
    sViewsWithIds.put(R.id.moderate_aqi, 8);
    sViewsWithIds.put(R.id.moderate_tv, 9);
    sViewsWithIds.put(R.id.unhealthy_groups_fl, 10);
    sViewsWithIds.put(R.id.unhealthy_groups_aqi, 11);
    sViewsWithIds.put(R.id.unhealthy_groups_tv, 12);
    sViewsWithIds.put(R.id.unhealthy_fl, 13);
    sViewsWithIds.put(R.id.unhealthy_aqi, 14);
    sViewsWithIds.put(R.id.unhealthy_tv, 15);
    sViewsWithIds.put(R.id.very_unhealthy_fl, 16);
    sViewsWithIds.put(R.id.very_unhealthy_aqi, 17);
    sViewsWithIds.put(R.id.very_unhealthy_tv, 18);
    sViewsWithIds.put(R.id.hazardous_fl, 19);
    sViewsWithIds.put(R.id.hazardous_aqi, 20);
    sViewsWithIds.put(R.id.hazardous_tv, 21);
    sViewsWithIds.put(R.id.textView4, 22);
    sViewsWithIds.put(R.id.imageView3, 23);
    sViewsWithIds.put(R.id.imageView2, 24);
    sViewsWithIds.put(R.id.contact_us_btn, 25);
    sViewsWithIds.put(R.id.email_iv, 26);
    sViewsWithIds.put(R.id.facebook_iv, 27);
    sViewsWithIds.put(R.id.twitter_iv, 28);
    sViewsWithIds.put(R.id.created_by_tv, 29);
    sViewsWithIds.put(R.id.toolbar, 30);
    sViewsWithIds.put(R.id.toolbar_back, 31);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * The count of 32 must be one more than the highest index in sViewsWithIds (31); a smaller count
   * would leave views unmapped or out of range.
   */
  public ActivityAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  /**
   * Slots are matched to the parent constructor's parameters by position. For example,
   * bindings[25] holds R.id.contact_us_btn (per the static table) and goes to the first view
   * parameter, contactUsBtn. The 0 means no observable fields are tracked.
   */
  private ActivityAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (android.widget.TextView) bindings[29]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[22]
        , (com.google.android.material.appbar.AppBarLayout) bindings[30]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.TextView) bindings[18]
        );
    // Slot 0 is the root view of the layout, kept privately because no field in the parent class
    // exposes it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Removes the layout's tag from the root view after mapping has read it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so the binding can be found again from that view.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables to track separately. Overwriting the
        // field's all-ones initial value with 0x1L still leaves a pending bind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means executeBindings has not yet run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids exist for this layout, so nothing is stored and true is returned for every
    // id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no observed change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole binding pass because the layout has no binding
        // expressions. Afterwards hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
