/*
 * Holds typed references to the Halo details layout's views, one final field per view that carries
 * an id, together with a slot for a WyndHaloDetailsViewModel and static factories. Callers either
 * inflate fragment_halo_details through an inflate overload or wrap an already inflated tree with
 * bind, and both routes hand back an instance of a concrete subclass, since this class is
 * abstract. All view fields are assigned once in the constructor and never reassigned, so they
 * stay valid for the life of the binding.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsViewModel;
import com.selmetix.app.screens.view.BatteryPercentageView;
import com.selmetix.app.screens.view.ChipSelectionPicker;
import com.selmetix.app.widget.DeviceLocationCard;

/**
 * The class is abstract so that finding the views and deciding what setViewModel does are left to
 * a subclass; this level only stores the references and offers the factories.
 */
public abstract class FragmentHaloDetailsBinding extends ViewDataBinding {
  /**
   * Each view field refers to the view with the matching id in fragment_halo_details and is set by
   * the subclass from the array of mapped views.
   */
  @NonNull
  public final Guideline arrowHorizontalGuide;

  @NonNull
  public final Guideline arrowVerticalGuide;

  @NonNull
  public final BatteryPercentageView batteryImage;

  @NonNull
  public final FrameLayout batteryLayout;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final AppCompatImageView connectedImage;

  @NonNull
  public final LinearLayout connectedLayout;

  @NonNull
  public final FrameLayout detailsLayout;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final FrameLayout deviceLocation;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RelativeLayout firmwareUpdateNeededLayout;

  @NonNull
  public final AppCompatTextView firmwareVersion;

  @NonNull
  public final LinearLayout frameLayout9;

  /**
   * The guideline fields are ConstraintLayout anchor lines that are never drawn, so they matter
   * only for the positions other views are constrained to.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineNightModeBottom;

  @NonNull
  public final Guideline guidelineNightModeEnd;

  @NonNull
  public final Guideline guidelineNightModeStart;

  @NonNull
  public final Guideline guidelineNightModeTop;

  @NonNull
  public final Guideline guidelineSplitter;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView lightModeSettingRevert;

  @NonNull
  public final ChipSelectionPicker lightSelectionPickerContainer;

  @NonNull
  public final DeviceLocationCard locationCard;

  @NonNull
  public final AppCompatImageView menuBadge;

  @NonNull
  public final TextView nightModeDescTv;

  @NonNull
  public final FrameLayout nightModeLayout;

  @NonNull
  public final AppCompatTextView onHelpClicked;

  @NonNull
  public final AppCompatTextView pairAnotherHalo;

  @NonNull
  public final FrameLayout qualityBackground;

  @NonNull
  public final FrameLayout qualityContainer;

  @NonNull
  public final AppCompatImageView reconnectBtn;

  @NonNull
  public final AppCompatTextView unpairHalo;

  @NonNull
  public final AppCompatTextView updateFirmwreButton;

  @NonNull
  public final AppCompatTextView upgradeFirmwareDescription;

  @NonNull
  public final AppCompatTextView upgradeFirmwareTitle;

  @Bindable
  protected WyndHaloDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and says how many observable fields the
   * subclass watches. The views arrive already looked up and cast, and they are stored in the same
   * order as the parameters.
   */
  protected FragmentHaloDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline arrowHorizontalGuide, Guideline arrowVerticalGuide,
      BatteryPercentageView batteryImage, FrameLayout batteryLayout, TextView batteryTv,
      AppCompatImageView connectedImage, LinearLayout connectedLayout, FrameLayout detailsLayout,
      AppCompatImageView deviceImage, FrameLayout deviceLocation, TextView deviceNameTv,
      RelativeLayout firmwareUpdateNeededLayout, AppCompatTextView firmwareVersion,
      LinearLayout frameLayout9, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineNightModeBottom, Guideline guidelineNightModeEnd,
      Guideline guidelineNightModeStart, Guideline guidelineNightModeTop,
      Guideline guidelineSplitter, Guideline guidelineStart, Guideline guidelineTop,
      AppCompatImageView lightModeSettingRevert, ChipSelectionPicker lightSelectionPickerContainer,
      DeviceLocationCard locationCard, AppCompatImageView menuBadge, TextView nightModeDescTv,
      FrameLayout nightModeLayout, AppCompatTextView onHelpClicked, AppCompatTextView pairAnotherHalo,
      FrameLayout qualityBackground, FrameLayout qualityContainer, AppCompatImageView reconnectBtn,
      AppCompatTextView unpairHalo, AppCompatTextView updateFirmwreButton,
      AppCompatTextView upgradeFirmwareDescription, AppCompatTextView upgradeFirmwareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowHorizontalGuide = arrowHorizontalGuide;
    this.arrowVerticalGuide = arrowVerticalGuide;
    this.batteryImage = batteryImage;
    this.batteryLayout = batteryLayout;
    this.batteryTv = batteryTv;
    this.connectedImage = connectedImage;
    this.connectedLayout = connectedLayout;
    this.detailsLayout = detailsLayout;
    this.deviceImage = deviceImage;
    this.deviceLocation = deviceLocation;
    this.deviceNameTv = deviceNameTv;
    this.firmwareUpdateNeededLayout = firmwareUpdateNeededLayout;
    this.firmwareVersion = firmwareVersion;
    this.frameLayout9 = frameLayout9;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineNightModeBottom = guidelineNightModeBottom;
    this.guidelineNightModeEnd = guidelineNightModeEnd;
    this.guidelineNightModeStart = guidelineNightModeStart;
    this.guidelineNightModeTop = guidelineNightModeTop;
    this.guidelineSplitter = guidelineSplitter;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.lightModeSettingRevert = lightModeSettingRevert;
    this.lightSelectionPickerContainer = lightSelectionPickerContainer;
    this.locationCard = locationCard;
    this.menuBadge = menuBadge;
    this.nightModeDescTv = nightModeDescTv;
    this.nightModeLayout = nightModeLayout;
    this.onHelpClicked = onHelpClicked;
    this.pairAnotherHalo = pairAnotherHalo;
    this.qualityBackground = qualityBackground;
    this.qualityContainer = qualityContainer;
    this.reconnectBtn = reconnectBtn;
    this.unpairHalo = unpairHalo;
    this.updateFirmwreButton = updateFirmwreButton;
    this.upgradeFirmwareDescription = upgradeFirmwareDescription;
    this.upgradeFirmwareTitle = upgradeFirmwareTitle;
  }

  /**
   * The subclass decides whether storing the model also marks bindings dirty or schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WyndHaloDetailsViewModel viewModel);

  @Nullable
  public WyndHaloDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This shortcut supplies DataBindingUtil's default component. root provides layout params for
   * the new view, and when attachToRoot is true it also becomes the parent the view is added to.
   */
  @NonNull
  public static FragmentHaloDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaloDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component explicitly lets a caller supply binding adapters other than the
    // default. The layout id fixes which layout is inflated and which binding is built for it.
    return ViewDataBinding.<FragmentHaloDetailsBinding>inflateInternal(inflater, R.layout.fragment_halo_details, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent and without attaching, so the returned root gets no
   * layout params from a parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHaloDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaloDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag make this the parentless form of the four-argument
    // inflate above.
    return ViewDataBinding.<FragmentHaloDetailsBinding>inflateInternal(inflater, R.layout.fragment_halo_details, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_halo_details; it builds the binding around
   * the existing tree instead of inflating a new one.
   */
  public static FragmentHaloDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHaloDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the view, and the cast is
    // needed because that lookup returns the base type.
    return (FragmentHaloDetailsBinding)bind(component, view, R.layout.fragment_halo_details);
  }
}
