/*
 * Holds typed references to the three views of the fragment_onboarding_tutorial layout (a title, a
 * description text and an image) and declares no layout variables. The inflate overloads inflate
 * the layout and the bind overloads wrap a view that is already inflated. Both go through
 * ViewDataBinding, which builds the concrete binding; its constructor assigns each final field
 * once, so the references never change afterwards.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class FragmentOnboardingTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleTv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive in
   * parameter order, whatever their slots in the mapped array.
   */
  protected FragmentOnboardingTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTv, ImageView image, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTv = descriptionTv;
    this.image = image;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_onboarding_tutorial and returns the binding created for
    // it, handing on the component.
    return ViewDataBinding.<FragmentOnboardingTutorialBinding>inflateInternal(inflater, R.layout.fragment_onboarding_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root comes back detached and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingTutorialBinding>inflateInternal(inflater, R.layout.fragment_onboarding_tutorial, null, false, component);
  }

  public static FragmentOnboardingTutorialBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_onboarding_tutorial inflation for the result to be
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id on the view.
    return (FragmentOnboardingTutorialBinding)bind(component, view, R.layout.fragment_onboarding_tutorial);
  }
}
