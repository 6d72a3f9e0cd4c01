/*
 * Gives typed, final references to the nine id-carrying views of the fragment_wynd_tracker_air
 * layout, so screen code can reach them without findViewById. Callers get an instance only through
 * the static inflate and bind methods. These pass R.layout.fragment_wynd_tracker_air to
 * ViewDataBinding, and the data binding library then builds the concrete subclass that fills these
 * fields from the inflated view tree. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), so the two paths differ only in
 * which component is used.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentWyndTrackerAirBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aiqCl;

  @NonNull
  public final TextView aiqDescription;

  @NonNull
  public final TextView aiqValueTv;

  @NonNull
  public final FrameLayout bluetoothProblemsFl;

  @NonNull
  public final FrameLayout connectTrackerFl;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircleImageView qualityCircle;

  @NonNull
  public final FrameLayout setupWyndFl;

  @NonNull
  public final AppCompatTextView setupbutton;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. The five FrameLayout arguments share one type, so a subclass that swaps two of them
   * still compiles but binds the wrong views.
   */
  protected FragmentWyndTrackerAirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiqCl, TextView aiqDescription, TextView aiqValueTv,
      FrameLayout bluetoothProblemsFl, FrameLayout connectTrackerFl, FrameLayout frameLayout,
      CircleImageView qualityCircle, FrameLayout setupWyndFl, AppCompatTextView setupbutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiqCl = aiqCl;
    this.aiqDescription = aiqDescription;
    this.aiqValueTv = aiqValueTv;
    this.bluetoothProblemsFl = bluetoothProblemsFl;
    this.connectTrackerFl = connectTrackerFl;
    this.frameLayout = frameLayout;
    this.qualityCircle = qualityCircle;
    this.setupWyndFl = setupWyndFl;
    this.setupbutton = setupbutton;
  }

  /**
   * Passing root lets the inflater apply root's layout params to the new view; attachToRoot
   * decides whether the view is also added to root at once.
   */
  @NonNull
  public static FragmentWyndTrackerAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndTrackerAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWyndTrackerAirBinding>inflateInternal(inflater, R.layout.fragment_wynd_tracker_air, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWyndTrackerAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWyndTrackerAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view stands alone, and the layout_ attributes
    // on its root element are not turned into layout params until it is added to a container.
    return ViewDataBinding.<FragmentWyndTrackerAirBinding>inflateInternal(inflater, R.layout.fragment_wynd_tracker_air, null, false, component);
  }

  public static FragmentWyndTrackerAirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyndTrackerAirBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_wynd_tracker_air inflation. The cast holds only
    // because the library maps that layout id to a subclass of this class.
    return (FragmentWyndTrackerAirBinding)bind(component, view, R.layout.fragment_wynd_tracker_air);
  }
}
