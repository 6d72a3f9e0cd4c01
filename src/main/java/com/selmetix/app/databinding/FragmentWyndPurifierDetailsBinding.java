/*
 * Holds a direct reference to each id-bearing view of the purifier details layout, plus one
 * bindable view-model slot, so a fragment can reach those views without lookups. The static
 * inflate overloads build the layout through ViewDataBinding.inflateInternal with the fixed layout
 * resource. The bind overloads attach to a view that was already inflated from that layout. Both
 * paths fall back to DataBindingUtil's default component unless one is passed. The constructor
 * only stores what a concrete subclass hands it, and that subclass also implements setViewModel,
 * which getViewModel later reads back through mViewModel.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierDetailsViewModel;
import com.selmetix.app.screens.view.BatteryPercentageView;
import com.selmetix.app.widget.FilterLifeView;
import com.selmetix.app.widget.PurificationSeekbar;

/**
 * Abstract, so inflate and bind always give callers an instance of a concrete subclass. Every view
 * field is public final and set exactly once in the constructor, so a binding keeps the same view
 * objects for its whole life.
 */
public abstract class FragmentWyndPurifierDetailsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Guideline fields hold views that draw nothing; other views in the layout are constrained
   * against them. They are kept here only because they carry ids, like every other field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline arrowHorizontalGuide;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline arrowVerticalGuide;

  /**
   * The NonNull annotations on these fields are a declared contract; the constructor assigns
   * whatever it receives without checking it.
   */
  @NonNull
  public final android.widget.TextView autoModeDescTv;

  @NonNull
  public final android.widget.FrameLayout autoModeLayout;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat autoModeSwitch;

  /**
   * Typed as the custom BatteryPercentageView rather than a plain view, so callers can use that
   * class's own methods directly.
   */
  @NonNull
  public final com.selmetix.app.screens.view.BatteryPercentageView batteryImage;

  @NonNull
  public final android.widget.TextView batteryLevelTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bluetoothBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView changedFilterBtn;

  @NonNull
  public final android.widget.ImageView connectedImage;

  @NonNull
  public final android.widget.FrameLayout detailsLayout;

  @NonNull
  public final android.widget.ImageView deviceImage;

  @NonNull
  public final android.widget.TextView deviceNameTv;

  @NonNull
  public final android.widget.TextView filterHeaderTv;

  @NonNull
  public final android.widget.FrameLayout filterLifeLayout;

  @NonNull
  public final android.widget.TextView filterLifeTv;

  @NonNull
  public final android.widget.FrameLayout firmwareUpdateLayout;

  @NonNull
  public final android.widget.RelativeLayout firmwareUpdateNeededLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView firmwareVersion;

  /**
   * The frameLayout10 and frameLayout9 fields are typed FrameLayout, and the subclass fills them
   * from the matching layout ids.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayout10;

  @NonNull
  public final android.widget.FrameLayout frameLayout9;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineAutoModeBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineAutoModeEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineAutoModeStart;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineAutoModeTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineFilterBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineFilterEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineFilterStart;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineFilterTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineNightModeBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineNightModeEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineNightModeStart;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineNightModeTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRecalibrateBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRecalibrateEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRecalibrateStart;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRecalibrateTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineSplitter;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineStart;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineUpdateBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineUpdateEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineUpdateStart;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineUpdateTop;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView helpButton;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView menuBadge;

  @NonNull
  public final android.widget.TextView nightModeDescTv;

  @NonNull
  public final android.widget.FrameLayout nightModeLayout;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat nightModeSwitch;

  @NonNull
  public final android.widget.TextView nightModeSwitchTv;

  @NonNull
  public final android.widget.TextView orderHereTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pairWithTrackerBtn;

  /**
   * The declared type is FilterLifeView, not a platform progress bar, despite the field name, so
   * only that widget's API applies.
   */
  @NonNull
  public final com.selmetix.app.widget.FilterLifeView progressBar;

  @NonNull
  public final android.widget.FrameLayout purificationRateLayout;

  @NonNull
  public final android.widget.TextView purificationRateTv;

  /**
   * Typed as the custom PurificationSeekbar, so listeners and values go through that class rather
   * than a platform SeekBar.
   */
  @NonNull
  public final com.selmetix.app.widget.PurificationSeekbar purificationSeek;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unpairAndPairAnotherDeviceBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView updateBtn;

  @NonNull
  public final android.widget.TextView updateDescTv;

  @NonNull
  public final android.widget.TextView updateHeaderTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView upgradeFirmwareDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView upgradeFirmwareTitle;

  @NonNull
  public final android.widget.TextView usedTv;

  @NonNull
  public final android.widget.FrameLayout wyndLinkButton;

  /**
   * The Bindable annotation marks this field as a data-binding property. It is protected so the
   * subclass's setViewModel can write it, and it stays null until a view model is set.
   */
  @Bindable
  protected WyndPurifierDetailsViewModel mViewModel;

  /**
   * Parameters arrive by position, in the same order the fields are declared. Many share a type
   * (for example the Guidelines), so swapping two arguments in a subclass would still compile but
   * wire the wrong view to a field. _localFieldCount goes straight to the base class, which uses
   * it to size observable-field tracking.
   */
  protected FragmentWyndPurifierDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline arrowHorizontalGuide, Guideline arrowVerticalGuide,
      TextView autoModeDescTv, FrameLayout autoModeLayout, SwitchCompat autoModeSwitch,
      BatteryPercentageView batteryImage, TextView batteryLevelTv, AppCompatImageView bluetoothBadge,
      AppCompatTextView changedFilterBtn, ImageView connectedImage, FrameLayout detailsLayout,
      ImageView deviceImage, TextView deviceNameTv, TextView filterHeaderTv,
      FrameLayout filterLifeLayout, TextView filterLifeTv, FrameLayout firmwareUpdateLayout,
      RelativeLayout firmwareUpdateNeededLayout, AppCompatTextView firmwareVersion,
      FrameLayout frameLayout10, FrameLayout frameLayout9, Guideline guidelineAutoModeBottom,
      Guideline guidelineAutoModeEnd, Guideline guidelineAutoModeStart, Guideline guidelineAutoModeTop,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineFilterBottom,
      Guideline guidelineFilterEnd, Guideline guidelineFilterStart, Guideline guidelineFilterTop,
      Guideline guidelineNightModeBottom, Guideline guidelineNightModeEnd,
      Guideline guidelineNightModeStart, Guideline guidelineNightModeTop,
      Guideline guidelineRecalibrateBottom, Guideline guidelineRecalibrateEnd,
      Guideline guidelineRecalibrateStart, Guideline guidelineRecalibrateTop,
      Guideline guidelineSplitter, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineUpdateBottom, Guideline guidelineUpdateEnd, Guideline guidelineUpdateStart,
      Guideline guidelineUpdateTop, AppCompatTextView helpButton, ImageView imageView,
      AppCompatImageView menuBadge, TextView nightModeDescTv, FrameLayout nightModeLayout,
      SwitchCompat nightModeSwitch, TextView nightModeSwitchTv, TextView orderHereTv,
      AppCompatTextView pairWithTrackerBtn, FilterLifeView progressBar,
      FrameLayout purificationRateLayout, TextView purificationRateTv,
      PurificationSeekbar purificationSeek, AppCompatTextView unpairAndPairAnotherDeviceBtn,
      AppCompatTextView updateBtn, TextView updateDescTv, TextView updateHeaderTv,
      AppCompatTextView upgradeFirmwareDescription, AppCompatTextView upgradeFirmwareTitle,
      TextView usedTv, FrameLayout wyndLinkButton) {
    // Java requires the super call first. It hands the component, root and field count to the base
    // binding before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowHorizontalGuide = arrowHorizontalGuide;
    this.arrowVerticalGuide = arrowVerticalGuide;
    this.autoModeDescTv = autoModeDescTv;
    this.autoModeLayout = autoModeLayout;
    this.autoModeSwitch = autoModeSwitch;
    this.batteryImage = batteryImage;
    this.batteryLevelTv = batteryLevelTv;
    this.bluetoothBadge = bluetoothBadge;
    this.changedFilterBtn = changedFilterBtn;
    this.connectedImage = connectedImage;
    this.detailsLayout = detailsLayout;
    this.deviceImage = deviceImage;
    this.deviceNameTv = deviceNameTv;
    this.filterHeaderTv = filterHeaderTv;
    this.filterLifeLayout = filterLifeLayout;
    this.filterLifeTv = filterLifeTv;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.firmwareUpdateNeededLayout = firmwareUpdateNeededLayout;
    this.firmwareVersion = firmwareVersion;
    this.frameLayout10 = frameLayout10;
    this.frameLayout9 = frameLayout9;
    this.guidelineAutoModeBottom = guidelineAutoModeBottom;
    this.guidelineAutoModeEnd = guidelineAutoModeEnd;
    this.guidelineAutoModeStart = guidelineAutoModeStart;
    this.guidelineAutoModeTop = guidelineAutoModeTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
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
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineUpdateBottom = guidelineUpdateBottom;
    this.guidelineUpdateEnd = guidelineUpdateEnd;
    this.guidelineUpdateStart = guidelineUpdateStart;
    this.guidelineUpdateTop = guidelineUpdateTop;
    this.helpButton = helpButton;
    this.imageView = imageView;
    this.menuBadge = menuBadge;
    this.nightModeDescTv = nightModeDescTv;
    this.nightModeLayout = nightModeLayout;
    this.nightModeSwitch = nightModeSwitch;
    this.nightModeSwitchTv = nightModeSwitchTv;
    this.orderHereTv = orderHereTv;
    this.pairWithTrackerBtn = pairWithTrackerBtn;
    this.progressBar = progressBar;
    this.purificationRateLayout = purificationRateLayout;
    this.purificationRateTv = purificationRateTv;
    this.purificationSeek = purificationSeek;
    this.unpairAndPairAnotherDeviceBtn = unpairAndPairAnotherDeviceBtn;
    this.updateBtn = updateBtn;
    this.updateDescTv = updateDescTv;
    this.updateHeaderTv = updateHeaderTv;
    this.upgradeFirmwareDescription = upgradeFirmwareDescription;
    this.upgradeFirmwareTitle = upgradeFirmwareTitle;
    this.usedTv = usedTv;
    this.wyndLinkButton = wyndLinkButton;
  }

  /**
   * Left abstract so the concrete binding decides how the view model is stored and whether any
   * rebinding follows the call.
   */
  public abstract void setViewModel(@Nullable WyndPurifierDetailsViewModel viewModel);

  /**
   * Returns the current mViewModel as is, which is null before any setViewModel or after setting
   * null.
   */
  @Nullable
  public WyndPurifierDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root and attachToRoot keep their LayoutInflater meaning:
   * when attachToRoot is true, the new hierarchy is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentWyndPurifierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed details layout resource to inflateInternal, so the result is always a binding
   * for this one layout. The component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentWyndPurifierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWyndPurifierDetailsBinding>inflateInternal(inflater, R.layout.fragment_wynd_purifier_details, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is inflated detached, and no parent layout parameters apply
   * to its root.
   */
  @NonNull
  public static FragmentWyndPurifierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndPurifierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentWyndPurifierDetailsBinding>inflateInternal(inflater, R.layout.fragment_wynd_purifier_details, null, false, component);
  }

  /**
   * For a view already inflated from the details layout; it reuses the default component so both
   * bind paths behave alike.
   */
  public static FragmentWyndPurifierDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyndPurifierDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this layout's resource id, and its result is cast to this binding
    // type, so the view must come from the same layout resource.
    return (FragmentWyndPurifierDetailsBinding)bind(component, view, R.layout.fragment_wynd_purifier_details);
  }
}
