/*
 * Holds typed references to the views of the purifier-details layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory
 * overload ends in one of two `ViewDataBinding` calls, `inflateInternal` or `bind`, passing the
 * same layout resource, so all of them resolve to the same layout. The concrete subclass finds
 * each view in the inflated tree and hands it to the protected constructor, which stores it in a
 * final field. Callers then reach widgets through these fields instead of looking them up by id,
 * and `getRoot()` returns the top of the tree.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.view.ChipSelectionPicker;
import com.selmetix.app.widget.DeviceLocationCard;
import com.selmetix.app.widget.PurificationSeekbar;

/**
 * Declares the view fields and the factories. The constructor is protected, so instances come only
 * from a subclass reached through `inflate` or `bind`.
 */
public abstract class FragmentWyndHomePurifierDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoModeDescTv;

  @NonNull
  public final FrameLayout autoModeLayout;

  @NonNull
  public final AppCompatImageView autoModeSettingRevert;

  @NonNull
  public final SwitchCompat autoModeSwitch;

  @NonNull
  public final AppCompatTextView changedFilterBtn;

  @NonNull
  public final AppCompatImageView connectedImage;

  @NonNull
  public final FrameLayout detailsLayout;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final FrameLayout deviceLocation;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView filterHeaderTv;

  @NonNull
  public final FrameLayout filterLifeFl;

  @NonNull
  public final FrameLayout filterLifeLayout;

  @NonNull
  public final ProgressBar filterLifeProgress;

  @NonNull
  public final TextView filterLifeTv;

  @NonNull
  public final RelativeLayout firmwareUpdateNeededLayout;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final LinearLayout frameLayout9;

  /**
   * The guidelines come in groups of four, with bottom, end, start and top edges, for the auto
   * mode, filter, night mode and recalibrate sections. Each group frames the content of its own
   * section.
   */
  @NonNull
  public final Guideline guidelineAutoModeBottom;

  @NonNull
  public final Guideline guidelineAutoModeEnd;

  @NonNull
  public final Guideline guidelineAutoModeStart;

  @NonNull
  public final Guideline guidelineAutoModeTop;

  @NonNull
  public final Guideline guidelineFilterBottom;

  @NonNull
  public final Guideline guidelineFilterEnd;

  @NonNull
  public final Guideline guidelineFilterStart;

  @NonNull
  public final Guideline guidelineFilterTop;

  @NonNull
  public final Guideline guidelineNightModeBottom;

  @NonNull
  public final Guideline guidelineNightModeEnd;

  @NonNull
  public final Guideline guidelineNightModeStart;

  @NonNull
  public final Guideline guidelineNightModeTop;

  @NonNull
  public final Guideline guidelineRecalibrateBottom;

  @NonNull
  public final Guideline guidelineRecalibrateEnd;

  @NonNull
  public final Guideline guidelineRecalibrateStart;

  @NonNull
  public final Guideline guidelineRecalibrateTop;

  /**
   * A single guideline, unlike the four-edge groups above.
   */
  @NonNull
  public final Guideline guidelineSplitter;

  @NonNull
  public final FrameLayout prideZaLinkContainer;

  @NonNull
  public final AppCompatTextView helpTextView;

  @NonNull
  public final AppCompatImageView lightModeSettingRevert;

  @NonNull
  public final ChipSelectionPicker lightSelectionPickerContainer;

  @NonNull
  public final DeviceLocationCard locationCard;

  @NonNull
  public final AppCompatImageView menuBadge;

  /**
   * In the subclass this field receives slot 0 of the mapped views, which is the root of the
   * inflated tree, so it is the same view that `getRoot()` returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nightModeDescTv;

  @NonNull
  public final FrameLayout nightModeLayout;

  @NonNull
  public final AppCompatTextView optimizationModifiedDescription;

  @NonNull
  public final RelativeLayout optimizationModifiedLayout;

  @NonNull
  public final AppCompatTextView optimizationModifiedTitle;

  @NonNull
  public final TextView orderHereTv;

  @NonNull
  public final AppCompatTextView pairAnotherHomePurifier;

  @NonNull
  public final FrameLayout purificationRateLayout;

  @NonNull
  public final TextView purificationRateTv;

  @NonNull
  public final PurificationSeekbar purificationSeek;

  @NonNull
  public final AppCompatImageView reconnectBtn;

  @NonNull
  public final AppCompatTextView revertToOptimizationButton;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final AppCompatTextView unpairTextView;

  @NonNull
  public final AppCompatTextView updateFirmwreButton;

  @NonNull
  public final AppCompatTextView upgradeFirmwareDescription;

  @NonNull
  public final AppCompatTextView upgradeFirmwareTitle;

  @NonNull
  public final TextView usedTv;

  /**
   * The parameters follow the same order as the fields, and the subclass passes its casts in that
   * order. Swapping two parameters of the same type, such as two `Guideline`s, still compiles but
   * wires one view into the other's field. `_localFieldCount` tells the base class how many
   * observable fields to track.
   */
  protected FragmentWyndHomePurifierDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoModeDescTv, FrameLayout autoModeLayout,
      AppCompatImageView autoModeSettingRevert, SwitchCompat autoModeSwitch,
      AppCompatTextView changedFilterBtn, AppCompatImageView connectedImage,
      FrameLayout detailsLayout, AppCompatImageView deviceImage, FrameLayout deviceLocation,
      TextView deviceNameTv, TextView filterHeaderTv, FrameLayout filterLifeFl,
      FrameLayout filterLifeLayout, ProgressBar filterLifeProgress, TextView filterLifeTv,
      RelativeLayout firmwareUpdateNeededLayout, TextView firmwareVersion, FrameLayout frameLayout10,
      LinearLayout frameLayout9, Guideline guidelineAutoModeBottom, Guideline guidelineAutoModeEnd,
      Guideline guidelineAutoModeStart, Guideline guidelineAutoModeTop,
      Guideline guidelineFilterBottom, Guideline guidelineFilterEnd, Guideline guidelineFilterStart,
      Guideline guidelineFilterTop, Guideline guidelineNightModeBottom,
      Guideline guidelineNightModeEnd, Guideline guidelineNightModeStart,
      Guideline guidelineNightModeTop, Guideline guidelineRecalibrateBottom,
      Guideline guidelineRecalibrateEnd, Guideline guidelineRecalibrateStart,
      Guideline guidelineRecalibrateTop, Guideline guidelineSplitter, FrameLayout prideZaLinkContainer,
      AppCompatTextView helpTextView, AppCompatImageView lightModeSettingRevert,
      ChipSelectionPicker lightSelectionPickerContainer, DeviceLocationCard locationCard,
      AppCompatImageView menuBadge, NestedScrollView nestedScrollView, TextView nightModeDescTv,
      FrameLayout nightModeLayout, AppCompatTextView optimizationModifiedDescription,
      RelativeLayout optimizationModifiedLayout, AppCompatTextView optimizationModifiedTitle,
      TextView orderHereTv, AppCompatTextView pairAnotherHomePurifier,
      FrameLayout purificationRateLayout, TextView purificationRateTv,
      PurificationSeekbar purificationSeek, AppCompatImageView reconnectBtn,
      AppCompatTextView revertToOptimizationButton, AppCompatImageView settingsIcon,
      AppCompatTextView unpairTextView, AppCompatTextView updateFirmwreButton,
      AppCompatTextView upgradeFirmwareDescription, AppCompatTextView upgradeFirmwareTitle,
      TextView usedTv) {
    // `super` must run first. It stores the component and root that the rest of the binding
    // machinery relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoModeDescTv = autoModeDescTv;
    this.autoModeLayout = autoModeLayout;
    this.autoModeSettingRevert = autoModeSettingRevert;
    this.autoModeSwitch = autoModeSwitch;
    this.changedFilterBtn = changedFilterBtn;
    this.connectedImage = connectedImage;
    this.detailsLayout = detailsLayout;
    this.deviceImage = deviceImage;
    this.deviceLocation = deviceLocation;
    this.deviceNameTv = deviceNameTv;
    this.filterHeaderTv = filterHeaderTv;
    this.filterLifeFl = filterLifeFl;
    this.filterLifeLayout = filterLifeLayout;
    this.filterLifeProgress = filterLifeProgress;
    this.filterLifeTv = filterLifeTv;
    this.firmwareUpdateNeededLayout = firmwareUpdateNeededLayout;
    this.firmwareVersion = firmwareVersion;
    this.frameLayout10 = frameLayout10;
    this.frameLayout9 = frameLayout9;
    this.guidelineAutoModeBottom = guidelineAutoModeBottom;
    this.guidelineAutoModeEnd = guidelineAutoModeEnd;
    this.guidelineAutoModeStart = guidelineAutoModeStart;
    this.guidelineAutoModeTop = guidelineAutoModeTop;
    this.guidelineFilterBottom = guidelineFilterBottom;
    this.guidelineFilterEnd = guidelineFilterEnd;
    this.guidelineFilterStart = guidelineFilterStart;
    this.guidelineFilterTop = guidelineFilterTop;
    this.guidelineNightModeBottom = guidelineNightModeBottom;
    this.guidelineNightModeEnd = guidelineNightModeEnd;
    this.guidelineNightModeStart = guidelineNightModeStart;
    this.guidelineNightModeTop = guidelineNightModeTop;
    this.guidelineRecalibrateBottom = guidelineRecalibrateBottom;
    this.guidelineRecalibrateEnd = guidelineRecalibrateEnd;
    this.guidelineRecalibrateStart = guidelineRecalibrateStart;
    this.guidelineRecalibrateTop = guidelineRecalibrateTop;
    this.guidelineSplitter = guidelineSplitter;
    this.prideZaLinkContainer = prideZaLinkContainer;
    this.helpTextView = helpTextView;
    this.lightModeSettingRevert = lightModeSettingRevert;
    this.lightSelectionPickerContainer = lightSelectionPickerContainer;
    this.locationCard = locationCard;
    this.menuBadge = menuBadge;
    this.nestedScrollView = nestedScrollView;
    this.nightModeDescTv = nightModeDescTv;
    this.nightModeLayout = nightModeLayout;
    this.optimizationModifiedDescription = optimizationModifiedDescription;
    this.optimizationModifiedLayout = optimizationModifiedLayout;
    this.optimizationModifiedTitle = optimizationModifiedTitle;
    this.orderHereTv = orderHereTv;
    this.pairAnotherHomePurifier = pairAnotherHomePurifier;
    this.purificationRateLayout = purificationRateLayout;
    this.purificationRateTv = purificationRateTv;
    this.purificationSeek = purificationSeek;
    this.reconnectBtn = reconnectBtn;
    this.revertToOptimizationButton = revertToOptimizationButton;
    this.settingsIcon = settingsIcon;
    this.unpairTextView = unpairTextView;
    this.updateFirmwreButton = updateFirmwreButton;
    this.upgradeFirmwareDescription = upgradeFirmwareDescription;
    this.upgradeFirmwareTitle = upgradeFirmwareTitle;
    this.usedTv = usedTv;
  }

  /**
   * Convenience overload that supplies `DataBindingUtil.getDefaultComponent()` as the component
   * and forwards to the four-argument form.
   */
  @NonNull
  public static FragmentWyndHomePurifierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndHomePurifierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout against `root` and attaches the result only when
    // `attachToRoot` is true. It returns the binding for the new tree. A fragment usually calls
    // `inflate(inflater, container, false)` here, so it gets the tree unattached and returns
    // `getRoot()` from `onCreateView`.
    return ViewDataBinding.<FragmentWyndHomePurifierDetailsBinding>inflateInternal(inflater, R.layout.fragment_wynd_home_purifier_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWyndHomePurifierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndHomePurifierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and `false` for attach, so the tree is built standalone. Layout
    // parameters declared on the layout's root element therefore get no parent to resolve against.
    return ViewDataBinding.<FragmentWyndHomePurifierDetailsBinding>inflateInternal(inflater, R.layout.fragment_wynd_home_purifier_details, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as one produced by
   * `setContentView` or an adapter. It uses the default component.
   */
  public static FragmentWyndHomePurifierDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyndHomePurifierDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base `bind` is given this layout's id and returns a general binding. The cast narrows it
    // to this type so callers can reach the view fields.
    return (FragmentWyndHomePurifierDetailsBinding)bind(component, view, R.layout.fragment_wynd_home_purifier_details);
  }
}
