/*
 * Holds typed, final references to the id-carrying views of the fragment_wynd_tracker_details
 * layout: a SeekBar, a SwitchCompat, a Button, an app-defined BatteryPercentageView, and many
 * TextViews, ImageViews, FrameLayouts and Guidelines. Instances come only from the static inflate
 * and bind methods. These hand R.layout.fragment_wynd_tracker_details to ViewDataBinding, so the
 * data binding library builds the subclass that assigns every field exactly once in the
 * constructor. Overloads lacking a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.view.BatteryPercentageView;

public abstract class FragmentWyndTrackerDetailsBinding extends ViewDataBinding {
  /**
   * Guideline fields draw nothing; they are anchors for ConstraintLayout constraints. Moving one
   * with setGuidelineBegin, setGuidelineEnd or setGuidelinePercent shifts every view constrained
   * to it.
   */
  @NonNull
  public final Guideline arrowHorizontalGuide;

  @NonNull
  public final Guideline arrowVerticalGuide;

  @NonNull
  public final TextView batteryHeaderTv;

  /**
   * Typed as the app's own view class, so its methods can be called on this field without a cast.
   */
  @NonNull
  public final BatteryPercentageView batteryImageContainer;

  @NonNull
  public final TextView batteryLevelTv;

  @NonNull
  public final TextView batteryLifeTv;

  @NonNull
  public final FrameLayout batterySaverLayout;

  @NonNull
  public final TextView batteryTextTv;

  @NonNull
  public final ImageView calibrateIv;

  @NonNull
  public final AppCompatTextView calibrateTrackerTextView;

  @NonNull
  public final TextView calibrateTv;

  @NonNull
  public final ImageView connectedImage;

  /**
   * Only views that carry an id in the layout get a field, so containers without an id cannot be
   * reached through this class.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout detailsLayout;

  @NonNull
  public final FrameLayout deviceBatteryImage;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final FrameLayout firmwareUpdateLayout;

  @NonNull
  public final AppCompatTextView firmwareVersion;

  @NonNull
  public final FrameLayout frameLayout9;

  @NonNull
  public final Guideline guideline2;

  /**
   * The Battery, NightMode, Recalibrate and Update guideline sets each come as Top, Bottom, Start
   * and End. Field names follow the layout ids, so renaming an id in the XML renames the field,
   * and every caller must change with it.
   */
  @NonNull
  public final Guideline guidelineBatteryBottom;

  @NonNull
  public final Guideline guidelineBatteryEnd;

  @NonNull
  public final Guideline guidelineBatteryStart;

  @NonNull
  public final Guideline guidelineBatteryTop;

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
  public final Guideline guidelineRecalibrateBottom;

  @NonNull
  public final Guideline guidelineRecalibrateEnd;

  @NonNull
  public final Guideline guidelineRecalibrateStart;

  @NonNull
  public final Guideline guidelineRecalibrateTop;

  @NonNull
  public final Guideline guidelineSplitter;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineUpdateBottom;

  @NonNull
  public final Guideline guidelineUpdateEnd;

  @NonNull
  public final Guideline guidelineUpdateStart;

  @NonNull
  public final Guideline guidelineUpdateTop;

  @NonNull
  public final AppCompatTextView helpTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * min5Tv, min10Tv, min15Tv, min30Tv and secTv are plain TextViews. Because the order is
   * alphabetical, min10Tv comes before min5Tv both here and in the constructor.
   */
  @NonNull
  public final TextView min10Tv;

  @NonNull
  public final TextView min15Tv;

  @NonNull
  public final TextView min30Tv;

  @NonNull
  public final TextView min5Tv;

  @NonNull
  public final TextView nightModeDescTv;

  @NonNull
  public final FrameLayout nightModeLayout;

  /**
   * Calling setChecked from code also fires any OnCheckedChangeListener when the state actually
   * changes. Restoring a saved value can therefore look like a user toggle unless the listener is
   * detached first.
   */
  @NonNull
  public final SwitchCompat nightModeSwitch;

  @NonNull
  public final TextView nightModeSwitchTv;

  @NonNull
  public final AppCompatTextView pairWithPurifierTextview;

  @NonNull
  public final FrameLayout qualityBackground;

  @NonNull
  public final FrameLayout qualityContainer;

  @NonNull
  public final TextView recalibrateHeaderTv;

  @NonNull
  public final FrameLayout recalibrateLayout;

  @NonNull
  public final TextView secTv;

  /**
   * For changes made through setProgress, OnSeekBarChangeListener.onProgressChanged receives
   * fromUser false, which separates code-driven updates from drags.
   */
  @NonNull
  public final SeekBar timer;

  @NonNull
  public final FrameLayout timerLayout;

  @NonNull
  public final TextView trackerSenseTv;

  @NonNull
  public final AppCompatTextView unpairDeviceTextView;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final TextView updateDescTv;

  @NonNull
  public final TextView updateHeaderTv;

  /**
   * Parameters run in alphabetical order of the field names. Many share a type (Guideline,
   * TextView, FrameLayout, ImageView), so a subclass that passes two of them in swapped positions
   * compiles cleanly but binds views to the wrong fields.
   */
  protected FragmentWyndTrackerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline arrowHorizontalGuide, Guideline arrowVerticalGuide,
      TextView batteryHeaderTv, BatteryPercentageView batteryImageContainer, TextView batteryLevelTv,
      TextView batteryLifeTv, FrameLayout batterySaverLayout, TextView batteryTextTv,
      ImageView calibrateIv, AppCompatTextView calibrateTrackerTextView, TextView calibrateTv,
      ImageView connectedImage, ConstraintLayout constraintLayout2, FrameLayout detailsLayout,
      FrameLayout deviceBatteryImage, ImageView deviceImage, TextView deviceNameTv,
      FrameLayout firmwareUpdateLayout, AppCompatTextView firmwareVersion, FrameLayout frameLayout9,
      Guideline guideline2, Guideline guidelineBatteryBottom, Guideline guidelineBatteryEnd,
      Guideline guidelineBatteryStart, Guideline guidelineBatteryTop, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineNightModeBottom, Guideline guidelineNightModeEnd,
      Guideline guidelineNightModeStart, Guideline guidelineNightModeTop,
      Guideline guidelineRecalibrateBottom, Guideline guidelineRecalibrateEnd,
      Guideline guidelineRecalibrateStart, Guideline guidelineRecalibrateTop,
      Guideline guidelineSplitter, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineUpdateBottom, Guideline guidelineUpdateEnd, Guideline guidelineUpdateStart,
      Guideline guidelineUpdateTop, AppCompatTextView helpTextView, ImageView imageView,
      TextView min10Tv, TextView min15Tv, TextView min30Tv, TextView min5Tv, TextView nightModeDescTv,
      FrameLayout nightModeLayout, SwitchCompat nightModeSwitch, TextView nightModeSwitchTv,
      AppCompatTextView pairWithPurifierTextview, FrameLayout qualityBackground,
      FrameLayout qualityContainer, TextView recalibrateHeaderTv, FrameLayout recalibrateLayout,
      TextView secTv, SeekBar timer, FrameLayout timerLayout, TextView trackerSenseTv,
      AppCompatTextView unpairDeviceTextView, Button updateBtn, TextView updateDescTv,
      TextView updateHeaderTv) {
    // _localFieldCount is passed straight through; the parent uses it to size its list of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these assignments are the only ones: callers can change a view's
    // properties but never replace which view a field points to.
    this.arrowHorizontalGuide = arrowHorizontalGuide;
    this.arrowVerticalGuide = arrowVerticalGuide;
    this.batteryHeaderTv = batteryHeaderTv;
    this.batteryImageContainer = batteryImageContainer;
    this.batteryLevelTv = batteryLevelTv;
    this.batteryLifeTv = batteryLifeTv;
    this.batterySaverLayout = batterySaverLayout;
    this.batteryTextTv = batteryTextTv;
    this.calibrateIv = calibrateIv;
    this.calibrateTrackerTextView = calibrateTrackerTextView;
    this.calibrateTv = calibrateTv;
    this.connectedImage = connectedImage;
    this.constraintLayout2 = constraintLayout2;
    this.detailsLayout = detailsLayout;
    this.deviceBatteryImage = deviceBatteryImage;
    this.deviceImage = deviceImage;
    this.deviceNameTv = deviceNameTv;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.firmwareVersion = firmwareVersion;
    this.frameLayout9 = frameLayout9;
    this.guideline2 = guideline2;
    this.guidelineBatteryBottom = guidelineBatteryBottom;
    this.guidelineBatteryEnd = guidelineBatteryEnd;
    this.guidelineBatteryStart = guidelineBatteryStart;
    this.guidelineBatteryTop = guidelineBatteryTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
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
    this.helpTextView = helpTextView;
    this.imageView = imageView;
    this.min10Tv = min10Tv;
    this.min15Tv = min15Tv;
    this.min30Tv = min30Tv;
    this.min5Tv = min5Tv;
    this.nightModeDescTv = nightModeDescTv;
    this.nightModeLayout = nightModeLayout;
    this.nightModeSwitch = nightModeSwitch;
    this.nightModeSwitchTv = nightModeSwitchTv;
    this.pairWithPurifierTextview = pairWithPurifierTextview;
    this.qualityBackground = qualityBackground;
    this.qualityContainer = qualityContainer;
    this.recalibrateHeaderTv = recalibrateHeaderTv;
    this.recalibrateLayout = recalibrateLayout;
    this.secTv = secTv;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.trackerSenseTv = trackerSenseTv;
    this.unpairDeviceTextView = unpairDeviceTextView;
    this.updateBtn = updateBtn;
    this.updateDescTv = updateDescTv;
    this.updateHeaderTv = updateHeaderTv;
  }

  /**
   * root supplies layout params and, if attachToRoot is true, also becomes the parent at once. A
   * fragment normally passes its container with false, because the fragment manager attaches the
   * view later.
   */
  @NonNull
  public static FragmentWyndTrackerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndTrackerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and uses the component's binding mapper to turn the
    // result into the subclass registered for this layout id.
    return ViewDataBinding.<FragmentWyndTrackerDetailsBinding>inflateInternal(inflater, R.layout.fragment_wynd_tracker_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWyndTrackerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndTrackerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Suited to views that will be given a parent later, such as a dialog body, since no container
    // is known yet.
    return ViewDataBinding.<FragmentWyndTrackerDetailsBinding>inflateInternal(inflater, R.layout.fragment_wynd_tracker_details, null, false, component);
  }

  /**
   * The view should be the root of this layout after it was inflated some other way, for example
   * by setContentView or a plain LayoutInflater call.
   */
  public static FragmentWyndTrackerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyndTrackerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library resolves fragment_wynd_tracker_details to a subclass of this
    // class; passing a different layout id here would fail at the cast.
    return (FragmentWyndTrackerDetailsBinding)bind(component, view, R.layout.fragment_wynd_tracker_details);
  }
}
