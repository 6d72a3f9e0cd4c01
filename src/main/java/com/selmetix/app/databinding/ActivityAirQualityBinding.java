/*
 * Holds typed references to the views in the activity_air_quality layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_air_quality. ActivityAirQualityBindingImpl fills the final view fields through
 * the protected constructor, so callers read widgets from the returned binding instead of looking
 * them up by id. The class declares no layout variables, so the binding only exposes views.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.selmetix.app.R;

public abstract class ActivityAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contactUsBtn;

  @NonNull
  public final TextView createdByTv;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final ImageView emailIv;

  @NonNull
  public final ImageView facebookIv;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * hazardousAqi, hazardousFl and hazardousTv form one container and two text views, and the
   * moderate, unhealthyGroups, unhealthy and veryUnhealthy fields repeat the same set of three
   * types. Code that changes every level should touch all five sets.
   */
  @NonNull
  public final TextView hazardousAqi;

  @NonNull
  public final FrameLayout hazardousFl;

  @NonNull
  public final TextView hazardousTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView moderateAqi;

  @NonNull
  public final FrameLayout moderateFl;

  @NonNull
  public final TextView moderateTv;

  @NonNull
  public final LinearLayout qualityLl;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView twitterIv;

  @NonNull
  public final TextView unhealthyAqi;

  @NonNull
  public final FrameLayout unhealthyFl;

  @NonNull
  public final TextView unhealthyGroupsAqi;

  @NonNull
  public final FrameLayout unhealthyGroupsFl;

  @NonNull
  public final TextView unhealthyGroupsTv;

  @NonNull
  public final TextView unhealthyTv;

  @NonNull
  public final TextView veryUnhealthyAqi;

  @NonNull
  public final FrameLayout veryUnhealthyFl;

  @NonNull
  public final TextView veryUnhealthyTv;

  /**
   * Each argument is stored unchanged. ActivityAirQualityBindingImpl passes the views
   * positionally, each cast from a slot of its bindings array. Reordering these parameters without
   * reordering that call would raise a ClassCastException or wire a field to the wrong view.
   */
  protected ActivityAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contactUsBtn, TextView createdByTv, TextInputEditText emailEt,
      ImageView emailIv, ImageView facebookIv, FrameLayout frameLayout2, TextView hazardousAqi,
      FrameLayout hazardousFl, TextView hazardousTv, ImageView imageView2, ImageView imageView3,
      TextView moderateAqi, FrameLayout moderateFl, TextView moderateTv, LinearLayout qualityLl,
      AppCompatTextView submitBtn, TextView textView16, TextView textView2, TextView textView4,
      AppBarLayout toolbar, ImageView toolbarBack, ImageView twitterIv, TextView unhealthyAqi,
      FrameLayout unhealthyFl, TextView unhealthyGroupsAqi, FrameLayout unhealthyGroupsFl,
      TextView unhealthyGroupsTv, TextView unhealthyTv, TextView veryUnhealthyAqi,
      FrameLayout veryUnhealthyFl, TextView veryUnhealthyTv) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityAirQualityBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsBtn = contactUsBtn;
    this.createdByTv = createdByTv;
    this.emailEt = emailEt;
    this.emailIv = emailIv;
    this.facebookIv = facebookIv;
    this.frameLayout2 = frameLayout2;
    this.hazardousAqi = hazardousAqi;
    this.hazardousFl = hazardousFl;
    this.hazardousTv = hazardousTv;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.moderateAqi = moderateAqi;
    this.moderateFl = moderateFl;
    this.moderateTv = moderateTv;
    this.qualityLl = qualityLl;
    this.submitBtn = submitBtn;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.twitterIv = twitterIv;
    this.unhealthyAqi = unhealthyAqi;
    this.unhealthyFl = unhealthyFl;
    this.unhealthyGroupsAqi = unhealthyGroupsAqi;
    this.unhealthyGroupsFl = unhealthyGroupsFl;
    this.unhealthyGroupsTv = unhealthyGroupsTv;
    this.unhealthyTv = unhealthyTv;
    this.veryUnhealthyAqi = veryUnhealthyAqi;
    this.veryUnhealthyFl = veryUnhealthyFl;
    this.veryUnhealthyTv = veryUnhealthyTv;
  }

  @NonNull
  public static ActivityAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the inflation work happens in one place, the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_air_quality under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<ActivityAirQualityBinding>inflateInternal(inflater, R.layout.activity_air_quality, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view is not attached to any container and the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAirQualityBinding>inflateInternal(inflater, R.layout.activity_air_quality, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated activity_air_quality layout, because the
   * lookup is keyed to that layout id.
   */
  public static ActivityAirQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind produced a binding for
    // R.layout.activity_air_quality, which the layout id argument requests.
    return (ActivityAirQualityBinding)bind(component, view, R.layout.activity_air_quality);
  }
}
