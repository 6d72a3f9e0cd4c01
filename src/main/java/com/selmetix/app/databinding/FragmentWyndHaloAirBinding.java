/*
 * Describes the fragment_wynd_halo_air layout through ten typed view fields, among them a
 * CircleImageView, text views, and the connect, internet-problem, disconnected and setup panels,
 * plus a bindable WyndHaloAirViewModel slot. Subclasses must implement setViewModel, while
 * getViewModel returns whatever was stored there. The static factories inflate or bind
 * R.layout.fragment_wynd_halo_air through ViewDataBinding and return the concrete binding for that
 * layout.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentWyndHaloAirBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aiqCl;

  @NonNull
  public final TextView aiqDescription;

  @NonNull
  public final TextView aiqValueTv;

  @NonNull
  public final LinearLayout connectHaloFl;

  @NonNull
  public final TextView disconnectedTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout internetProblemsFl;

  @NonNull
  public final CircleImageView qualityCircle;

  @NonNull
  public final FrameLayout setupHalo;

  @NonNull
  public final AppCompatTextView setupHaloButton;

  @Bindable
  protected WyndHaloAirViewModel mViewModel;

  /**
   * Receives each view already cast by the subclass, in the order the fields are declared. Two
   * FrameLayouts, two LinearLayouts and three TextViews share types, so swapping a pair would
   * still compile but would point fields at the wrong views.
   */
  protected FragmentWyndHaloAirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiqCl, TextView aiqDescription, TextView aiqValueTv,
      LinearLayout connectHaloFl, TextView disconnectedTv, FrameLayout frameLayout,
      LinearLayout internetProblemsFl, CircleImageView qualityCircle, FrameLayout setupHalo,
      AppCompatTextView setupHaloButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiqCl = aiqCl;
    this.aiqDescription = aiqDescription;
    this.aiqValueTv = aiqValueTv;
    this.connectHaloFl = connectHaloFl;
    this.disconnectedTv = disconnectedTv;
    this.frameLayout = frameLayout;
    this.internetProblemsFl = internetProblemsFl;
    this.qualityCircle = qualityCircle;
    this.setupHalo = setupHalo;
    this.setupHaloButton = setupHaloButton;
  }

  /**
   * Abstract so the concrete binding decides what storing the model triggers. Null is accepted and
   * simply clears the slot in the implementation shown.
   */
  public abstract void setViewModel(@Nullable WyndHaloAirViewModel viewModel);

  /**
   * Returns the last model stored, or null before setViewModel has been called.
   */
  @Nullable
  public WyndHaloAirViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWyndHaloAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndHaloAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wynd_halo_air into root, attaching only when attachToRoot is true, and
    // returns the binding tied to the new view.
    return ViewDataBinding.<FragmentWyndHaloAirBinding>inflateInternal(inflater, R.layout.fragment_wynd_halo_air, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWyndHaloAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndHaloAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving placement to the caller.
    return ViewDataBinding.<FragmentWyndHaloAirBinding>inflateInternal(inflater, R.layout.fragment_wynd_halo_air, null, false, component);
  }

  public static FragmentWyndHaloAirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyndHaloAirBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_wynd_halo_air.
    return (FragmentWyndHaloAirBinding)bind(component, view, R.layout.fragment_wynd_halo_air);
  }
}
