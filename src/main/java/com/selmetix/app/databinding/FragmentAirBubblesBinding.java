/*
 * Holds typed references to the views of fragment_air_bubbles, plus an AirBubblesViewModel slot
 * for the layout. The views are a SlidingUpPanelLayout, a location text field with several image
 * buttons, three radio buttons, and eight ConstraintLayout and TextView pairs that share a name
 * prefix. A concrete subclass supplies every view through the protected constructor. Callers reach
 * an instance through the static inflate or bind overloads; the shorter forms supply
 * DataBindingUtil's default component and defer to the forms that carry the layout id.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.selmetix.app.R;
import com.selmetix.app.screens.tabs.outside.AirBubblesViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentAirBubblesBinding extends ViewDataBinding {
  @NonNull
  public final TextView airBubblesTv;

  /**
   * aqiBtn is one of three RadioButtons, alongside pm25Btn and wyndScoreBtn.
   */
  @NonNull
  public final RadioButton aqiBtn;

  /**
   * aqiLayout and aqiTv form one of eight layout and text pairs sharing a prefix; the other
   * prefixes are co, no2, o3, pm10, pm25, so2 and wyndScore.
   */
  @NonNull
  public final ConstraintLayout aqiLayout;

  @NonNull
  public final TextView aqiTv;

  /**
   * Typed as a plain LinearLayout, not a RadioGroup.
   */
  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ConstraintLayout coLayout;

  @NonNull
  public final TextView coTv;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final ImageView locationBtn;

  /**
   * The only editable text field in this binding; the search, location and done image buttons sit
   * alongside it as separate fields.
   */
  @NonNull
  public final AppCompatEditText locationEt;

  @NonNull
  public final ConstraintLayout no2Layout;

  @NonNull
  public final TextView no2Tv;

  @NonNull
  public final ConstraintLayout o3Layout;

  @NonNull
  public final TextView o3Tv;

  @NonNull
  public final ConstraintLayout pm10Layout;

  @NonNull
  public final TextView pm10Tv;

  @NonNull
  public final RadioButton pm25Btn;

  @NonNull
  public final ConstraintLayout pm25Layout;

  @NonNull
  public final TextView pm25Tv;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView shareBtn;

  /**
   * The panel type comes from the com.sothree.slidinguppanel library, not from the platform
   * widgets.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ConstraintLayout so2Layout;

  @NonNull
  public final TextView so2Tv;

  @NonNull
  public final RadioButton wyndScoreBtn;

  @NonNull
  public final ConstraintLayout wyndScoreLayout;

  @NonNull
  public final TextView wyndScoreTv;

  @Bindable
  protected AirBubblesViewModel mViewModel;

  /**
   * The parameters run in alphabetical order by field name, and many of them share a type.
   * Swapping two TextViews or two ConstraintLayouts would still compile, but it would bind the
   * wrong views, so a subclass must keep this exact order.
   */
  protected FragmentAirBubblesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView airBubblesTv, RadioButton aqiBtn, ConstraintLayout aqiLayout, TextView aqiTv,
      LinearLayout buttonGroup, ConstraintLayout coLayout, TextView coTv, TextView countryTv,
      ImageView doneBtn, ImageView infoBtn, ImageView locationBtn, AppCompatEditText locationEt,
      ConstraintLayout no2Layout, TextView no2Tv, ConstraintLayout o3Layout, TextView o3Tv,
      ConstraintLayout pm10Layout, TextView pm10Tv, RadioButton pm25Btn,
      ConstraintLayout pm25Layout, TextView pm25Tv, ImageView searchBtn, ImageView shareBtn,
      SlidingUpPanelLayout slidingLayout, ConstraintLayout so2Layout, TextView so2Tv,
      RadioButton wyndScoreBtn, ConstraintLayout wyndScoreLayout, TextView wyndScoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airBubblesTv = airBubblesTv;
    this.aqiBtn = aqiBtn;
    this.aqiLayout = aqiLayout;
    this.aqiTv = aqiTv;
    this.buttonGroup = buttonGroup;
    this.coLayout = coLayout;
    this.coTv = coTv;
    this.countryTv = countryTv;
    this.doneBtn = doneBtn;
    this.infoBtn = infoBtn;
    this.locationBtn = locationBtn;
    this.locationEt = locationEt;
    this.no2Layout = no2Layout;
    this.no2Tv = no2Tv;
    this.o3Layout = o3Layout;
    this.o3Tv = o3Tv;
    this.pm10Layout = pm10Layout;
    this.pm10Tv = pm10Tv;
    this.pm25Btn = pm25Btn;
    this.pm25Layout = pm25Layout;
    this.pm25Tv = pm25Tv;
    this.searchBtn = searchBtn;
    this.shareBtn = shareBtn;
    this.slidingLayout = slidingLayout;
    this.so2Layout = so2Layout;
    this.so2Tv = so2Tv;
    this.wyndScoreBtn = wyndScoreBtn;
    this.wyndScoreLayout = wyndScoreLayout;
    this.wyndScoreTv = wyndScoreTv;
  }

  /**
   * Each concrete subclass decides what assigning the model does; getViewModel only reads the
   * field.
   */
  public abstract void setViewModel(@Nullable AirBubblesViewModel viewModel);

  @Nullable
  public AirBubblesViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAirBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.fragment_air_bubbles, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAirBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to fragment_air_bubbles.
    return ViewDataBinding.<FragmentAirBubblesBinding>inflateInternal(inflater, R.layout.fragment_air_bubbles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirBubblesBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view has no parent, because the delegate passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.fragment_air_bubbles, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAirBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirBubblesBinding>inflateInternal(inflater, R.layout.fragment_air_bubbles, null, false, component);
  }

  public static FragmentAirBubblesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAirBubblesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from fragment_air_bubbles, because the layout id decides which binding
    // the base class creates before this cast.
    return (FragmentAirBubblesBinding)bind(component, view, R.layout.fragment_air_bubbles);
  }
}
