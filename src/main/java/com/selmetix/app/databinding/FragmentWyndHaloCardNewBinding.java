/*
 * Holds typed references for the fragment_wynd_halo_card_new layout. Its seventeen views include a
 * card container, a device image and title texts, a battery group with a BatteryPercentageView,
 * connectivity indicators, a reconnect button, a menu badge and two SwitchCompat toggles. It
 * declares no bindable variables, so the binding offers only direct view access. Instances come
 * from the inflate and bind factories, which pass the layout id and a binding component to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.view.BatteryPercentageView;

public abstract class FragmentWyndHaloCardNewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autoModeSwitch;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final AppCompatTextView batteryTv;

  /**
   * Typed as the app's own view class, so callers can reach its methods without a cast.
   */
  @NonNull
  public final BatteryPercentageView batteryView;

  @NonNull
  public final AppCompatImageView connectedImage;

  @NonNull
  public final LinearLayout connectivityLayout;

  @NonNull
  public final AppCompatImageView detailsArrow;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final AppCompatTextView deviceTitle;

  @NonNull
  public final AppCompatTextView disconnectedTv;

  @NonNull
  public final LinearLayout endTopButtonsContainer;

  @NonNull
  public final LinearLayout haloCardContainer;

  @NonNull
  public final AppCompatImageView menuBadge;

  /**
   * Both switches share the SwitchCompat type, so only the constructor's argument order tells
   * autoModeSwitch and nightModeSwitch apart.
   */
  @NonNull
  public final SwitchCompat nightModeSwitch;

  @NonNull
  public final AppCompatImageView reconnectBtn;

  @NonNull
  public final AppCompatTextView roomTv;

  /**
   * Takes the seventeen views in alphabetical field order. Several share a type, with five
   * AppCompatImageView, five AppCompatTextView and four LinearLayout arguments, so a swapped pair
   * would still compile.
   */
  protected FragmentWyndHaloCardNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat autoModeSwitch, LinearLayout batteryLayout,
      AppCompatTextView batteryTv, BatteryPercentageView batteryView,
      AppCompatImageView connectedImage, LinearLayout connectivityLayout,
      AppCompatImageView detailsArrow, AppCompatImageView deviceImage,
      AppCompatTextView deviceNameTv, AppCompatTextView deviceTitle,
      AppCompatTextView disconnectedTv, LinearLayout endTopButtonsContainer,
      LinearLayout haloCardContainer, AppCompatImageView menuBadge, SwitchCompat nightModeSwitch,
      AppCompatImageView reconnectBtn, AppCompatTextView roomTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoModeSwitch = autoModeSwitch;
    this.batteryLayout = batteryLayout;
    this.batteryTv = batteryTv;
    this.batteryView = batteryView;
    this.connectedImage = connectedImage;
    this.connectivityLayout = connectivityLayout;
    this.detailsArrow = detailsArrow;
    this.deviceImage = deviceImage;
    this.deviceNameTv = deviceNameTv;
    this.deviceTitle = deviceTitle;
    this.disconnectedTv = disconnectedTv;
    this.endTopButtonsContainer = endTopButtonsContainer;
    this.haloCardContainer = haloCardContainer;
    this.menuBadge = menuBadge;
    this.nightModeSwitch = nightModeSwitch;
    this.reconnectBtn = reconnectBtn;
    this.roomTv = roomTv;
  }

  @NonNull
  public static FragmentWyndHaloCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component and lets the four-argument form do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndHaloCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_wynd_halo_card_new, attaches it to root only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<FragmentWyndHaloCardNewBinding>inflateInternal(inflater, R.layout.fragment_wynd_halo_card_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWyndHaloCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndHaloCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new hierarchy detached.
    return ViewDataBinding.<FragmentWyndHaloCardNewBinding>inflateInternal(inflater, R.layout.fragment_wynd_halo_card_new, null, false, component);
  }

  public static FragmentWyndHaloCardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyndHaloCardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_wynd_halo_card_new.
    return (FragmentWyndHaloCardNewBinding)bind(component, view, R.layout.fragment_wynd_halo_card_new);
  }
}
