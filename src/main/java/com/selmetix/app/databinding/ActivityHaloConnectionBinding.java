/*
 * Gives typed access to every view in the activity_halo_connection layout and carries a
 * WyndIotConnectionViewModel for the layout's binding expressions. The views include several
 * ConstraintLayout sections with header texts and buttons, two RecyclerView lists each paired with
 * a placeholder TextView, a password field and a VideoView. This class only exposes them: a
 * concrete subclass implements setViewModel and applies the bindings. Instances come from the
 * static inflate and bind methods, and each of them resolves to the same layout resource.
 * Overloads without a component fall back to DataBindingUtil's default component.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.selmetix.app.R;
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionViewModel;

public abstract class ActivityHaloConnectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionBarLayout;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppCompatTextView activeBtnProblem;

  @NonNull
  public final AppCompatTextView activeBtnTutorial;

  @NonNull
  public final AppCompatTextView alreadySelectedDeviceWifi;

  @NonNull
  public final AppCompatTextView button3;

  @NonNull
  public final ConstraintLayout confirmWifiLayout;

  @NonNull
  public final TextView confirmWifiTv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout currentWifiLayout;

  @NonNull
  public final RelativeLayout deviceWifiListFl;

  /**
   * The dividers are typed as plain View, so only generic View operations such as visibility or
   * layout changes are available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerHalo;

  @NonNull
  public final View dividerNoWifi;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * A Material text input field. Its text is read through the usual EditText getText() and comes
   * back as an Editable, not a String.
   */
  @NonNull
  public final TextInputEditText enterPasswordEt;

  @NonNull
  public final ConstraintLayout enterWifiLayout;

  @NonNull
  public final TextView enterWifiTv;

  @NonNull
  public final AppCompatTextView factoryResetActiveButton;

  @NonNull
  public final TextView factoryResetHeaderTv;

  @NonNull
  public final ConstraintLayout factoryResetLayout;

  @NonNull
  public final Button factoryResetNoButton;

  @NonNull
  public final ConstraintLayout firstProblemLayout;

  @NonNull
  public final TextView headerNoWifi;

  @NonNull
  public final TextView headerProblemTv;

  @NonNull
  public final TextView headerThreeTv;

  @NonNull
  public final TextView headerTutorialTv;

  @NonNull
  public final TextView headerTwoTv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final AppCompatTextView lastScreenVideoTutorial;

  @NonNull
  public final Button noBtnProblem;

  /**
   * Typed AppCompatButton, a subclass of Button. Code that handles it together with noBtnProblem
   * can therefore use the common Button type.
   */
  @NonNull
  public final AppCompatButton noBtnProblem2;

  @NonNull
  public final Button noLayout;

  @NonNull
  public final Button noLayoutTwo;

  @NonNull
  public final Button noTutorialLayout;

  @NonNull
  public final ConstraintLayout noWifiLayout;

  @NonNull
  public final FrameLayout noWifiListFl;

  @NonNull
  public final ConstraintLayout plugInLayout;

  @NonNull
  public final TextView plugInTv;

  @NonNull
  public final FrameLayout reconnectBtn;

  @NonNull
  public final ImageView reconnectBtnDevice;

  @NonNull
  public final ConstraintLayout screenTutorialLayout;

  @NonNull
  public final Button selectDeviceNegativeButton;

  @NonNull
  public final AppCompatTextView selectDeviceWifi;

  @NonNull
  public final AppCompatTextView selectDeviceWifiFromSettings;

  @NonNull
  public final ConstraintLayout selectHaloLayout;

  @NonNull
  public final TextView selectHaloTv;

  @NonNull
  public final AppCompatTextView smallDescriptionText;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final AppCompatTextView theLightsAreOn;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final AppCompatTextView videoTutorial;

  @NonNull
  public final VideoView videoView;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView. Both must be
   * configured by whoever owns the binding before they show items.
   */
  @NonNull
  public final RecyclerView wifiHaloRv;

  @NonNull
  public final TextView wifiHaloRvPlaceholder;

  @NonNull
  public final RecyclerView wifiRv;

  @NonNull
  public final TextView wifiRvPlaceholder;

  @NonNull
  public final AppCompatTextView yesBtnThree;

  @Bindable
  protected WyndIotConnectionViewModel mViewModel;

  /**
   * The view parameters follow the same alphabetical order as the fields. Many share a type, such
   * as TextView, Button or ConstraintLayout, so the compiler would not catch two of them passed in
   * the wrong order. A swap would silently point a field at the wrong view.
   */
  protected ActivityHaloConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionBarLayout, TextView actionBarTitle,
      AppCompatTextView activeBtnProblem, AppCompatTextView activeBtnTutorial,
      AppCompatTextView alreadySelectedDeviceWifi, AppCompatTextView button3,
      ConstraintLayout confirmWifiLayout, TextView confirmWifiTv, FrameLayout contentLayout,
      ConstraintLayout currentWifiLayout, RelativeLayout deviceWifiListFl, View divider,
      View dividerHalo, View dividerNoWifi, View dividerThree, View dividerTwo,
      TextInputEditText enterPasswordEt, ConstraintLayout enterWifiLayout, TextView enterWifiTv,
      AppCompatTextView factoryResetActiveButton, TextView factoryResetHeaderTv,
      ConstraintLayout factoryResetLayout, Button factoryResetNoButton,
      ConstraintLayout firstProblemLayout, TextView headerNoWifi, TextView headerProblemTv,
      TextView headerThreeTv, TextView headerTutorialTv, TextView headerTwoTv, ImageView imageView6,
      AppCompatTextView lastScreenVideoTutorial, Button noBtnProblem, AppCompatButton noBtnProblem2,
      Button noLayout, Button noLayoutTwo, Button noTutorialLayout, ConstraintLayout noWifiLayout,
      FrameLayout noWifiListFl, ConstraintLayout plugInLayout, TextView plugInTv,
      FrameLayout reconnectBtn, ImageView reconnectBtnDevice, ConstraintLayout screenTutorialLayout,
      Button selectDeviceNegativeButton, AppCompatTextView selectDeviceWifi,
      AppCompatTextView selectDeviceWifiFromSettings, ConstraintLayout selectHaloLayout,
      TextView selectHaloTv, AppCompatTextView smallDescriptionText, TextView textView18,
      AppCompatTextView theLightsAreOn, FrameLayout videoLayout, AppCompatTextView videoTutorial,
      VideoView videoView, RecyclerView wifiHaloRv, TextView wifiHaloRvPlaceholder,
      RecyclerView wifiRv, TextView wifiRvPlaceholder, AppCompatTextView yesBtnThree) {
    // The superclass must be set up first, because it stores the root view and the local field
    // count that observable-field tracking relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.actionBarTitle = actionBarTitle;
    this.activeBtnProblem = activeBtnProblem;
    this.activeBtnTutorial = activeBtnTutorial;
    this.alreadySelectedDeviceWifi = alreadySelectedDeviceWifi;
    this.button3 = button3;
    this.confirmWifiLayout = confirmWifiLayout;
    this.confirmWifiTv = confirmWifiTv;
    this.contentLayout = contentLayout;
    this.currentWifiLayout = currentWifiLayout;
    this.deviceWifiListFl = deviceWifiListFl;
    this.divider = divider;
    this.dividerHalo = dividerHalo;
    this.dividerNoWifi = dividerNoWifi;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.enterPasswordEt = enterPasswordEt;
    this.enterWifiLayout = enterWifiLayout;
    this.enterWifiTv = enterWifiTv;
    this.factoryResetActiveButton = factoryResetActiveButton;
    this.factoryResetHeaderTv = factoryResetHeaderTv;
    this.factoryResetLayout = factoryResetLayout;
    this.factoryResetNoButton = factoryResetNoButton;
    this.firstProblemLayout = firstProblemLayout;
    this.headerNoWifi = headerNoWifi;
    this.headerProblemTv = headerProblemTv;
    this.headerThreeTv = headerThreeTv;
    this.headerTutorialTv = headerTutorialTv;
    this.headerTwoTv = headerTwoTv;
    this.imageView6 = imageView6;
    this.lastScreenVideoTutorial = lastScreenVideoTutorial;
    this.noBtnProblem = noBtnProblem;
    this.noBtnProblem2 = noBtnProblem2;
    this.noLayout = noLayout;
    this.noLayoutTwo = noLayoutTwo;
    this.noTutorialLayout = noTutorialLayout;
    this.noWifiLayout = noWifiLayout;
    this.noWifiListFl = noWifiListFl;
    this.plugInLayout = plugInLayout;
    this.plugInTv = plugInTv;
    this.reconnectBtn = reconnectBtn;
    this.reconnectBtnDevice = reconnectBtnDevice;
    this.screenTutorialLayout = screenTutorialLayout;
    this.selectDeviceNegativeButton = selectDeviceNegativeButton;
    this.selectDeviceWifi = selectDeviceWifi;
    this.selectDeviceWifiFromSettings = selectDeviceWifiFromSettings;
    this.selectHaloLayout = selectHaloLayout;
    this.selectHaloTv = selectHaloTv;
    this.smallDescriptionText = smallDescriptionText;
    this.textView18 = textView18;
    this.theLightsAreOn = theLightsAreOn;
    this.videoLayout = videoLayout;
    this.videoTutorial = videoTutorial;
    this.videoView = videoView;
    this.wifiHaloRv = wifiHaloRv;
    this.wifiHaloRvPlaceholder = wifiHaloRvPlaceholder;
    this.wifiRv = wifiRv;
    this.wifiRvPlaceholder = wifiRvPlaceholder;
    this.yesBtnThree = yesBtnThree;
  }

  /**
   * Abstract, so the concrete subclass decides how storing the model triggers a rebind. Passing
   * null clears the model.
   */
  public abstract void setViewModel(@Nullable WyndIotConnectionViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel, or null if it was never set.
   */
  @Nullable
  public WyndIotConnectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated hierarchy is added to root. With false, root only
   * provides layout parameters, and the caller adds the returned root view.
   */
  @NonNull
  public static ActivityHaloConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it takes an explicit binding component. The non-deprecated overload
   * passes the default component instead.
   */
  @Deprecated
  @NonNull
  public static ActivityHaloConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHaloConnectionBinding>inflateInternal(inflater, R.layout.activity_halo_connection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is attached
   * somewhere.
   */
  @NonNull
  public static ActivityHaloConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null root and attachToRoot false, which matches the single-argument overload
   * apart from the explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityHaloConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHaloConnectionBinding>inflateInternal(inflater, R.layout.activity_halo_connection, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_halo_connection rather than creating a new one.
   * The result is cast to this type.
   */
  public static ActivityHaloConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls ViewDataBinding's static bind with the activity_halo_connection layout id and casts the
   * returned binding to this class.
   */
  @Deprecated
  public static ActivityHaloConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHaloConnectionBinding)bind(component, view, R.layout.activity_halo_connection);
  }
}
