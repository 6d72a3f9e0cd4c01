/*
 * Holds typed references to the views of the fragment_insights layout (a swipe-to-refresh root, a
 * line chart, day/week/month/year buttons, a device pager between two arrows, and text views) plus
 * an InsightsViewModel variable. Callers get an instance from the inflate overloads, which inflate
 * the layout, or from bind, which wraps a view that is already inflated. Both paths go through
 * ViewDataBinding, which builds the concrete subclass; its constructor assigns every final field
 * once. The subclass's setViewModel writes mViewModel and getViewModel reads it, so the model must
 * be set before it is read.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.selmetix.app.R;
import com.selmetix.app.screens.tabs.insights.InsightsViewModel;

/**
 * Abstract so that a concrete subclass supplies setViewModel and the rebinding steps. The view
 * fields are final and are assigned only in the constructor, so they keep pointing at the same
 * views for the binding's whole life.
 */
public abstract class FragmentInsightsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final Button dayBtn;

  @NonNull
  public final AppCompatTextView dayScope;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final ViewPager devicePager;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final Button measurementTv;

  @NonNull
  public final Button monthBtn;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button weekBtn;

  @NonNull
  public final Button yearBtn;

  /**
   * Protected so the subclass's setViewModel can write it. It stays null until setViewModel is
   * first called.
   */
  @Bindable
  protected InsightsViewModel mViewModel;

  /**
   * The subclass passes the views in parameter order, not in array-slot order, and passes 0 for
   * _localFieldCount because it tracks no observable fields.
   */
  protected FragmentInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, LineChart chart, Button dayBtn, AppCompatTextView dayScope,
      TextView descriptionText, LinearLayout deviceLayout, ViewPager devicePager,
      ImageView forwardArrow, Button measurementTv, Button monthBtn,
      SwipeRefreshLayout swipeToRefreshLayout, TextView titleTv, Button weekBtn, Button yearBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.chart = chart;
    this.dayBtn = dayBtn;
    this.dayScope = dayScope;
    this.descriptionText = descriptionText;
    this.deviceLayout = deviceLayout;
    this.devicePager = devicePager;
    this.forwardArrow = forwardArrow;
    this.measurementTv = measurementTv;
    this.monthBtn = monthBtn;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.titleTv = titleTv;
    this.weekBtn = weekBtn;
    this.yearBtn = yearBtn;
  }

  /**
   * Takes a nullable model. Passing null clears the stored reference, and getViewModel then
   * returns null.
   */
  public abstract void setViewModel(@Nullable InsightsViewModel viewModel);

  // not @Nullable: InsightsFragment reads it inside with(binding), after setting it
  public InsightsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_insights and returns the matching binding. The component
    // is handed on for use by binding adapters.
    return ViewDataBinding.<FragmentInsightsBinding>inflateInternal(inflater, R.layout.fragment_insights, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the returned root view is detached. The caller must add it to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentInsightsBinding>inflateInternal(inflater, R.layout.fragment_insights, null, false, component);
  }

  public static FragmentInsightsBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_insights inflation, or the cast in the two-argument
    // overload will not yield this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsightsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id on the given view.
    return (FragmentInsightsBinding)bind(component, view, R.layout.fragment_insights);
  }
}
