/*
 * Holds typed references to the views of the fragment_recover_email layout (a back image, a
 * send-verification text and a FrameLayout for the email field) plus a RecoverEmailViewModel
 * variable. The inflate overloads inflate the layout and bind wraps a view that is already
 * inflated. Both go through ViewDataBinding, which builds the concrete subclass. That subclass
 * implements setViewModel, which writes mViewModel, and getViewModel reads mViewModel back,
 * returning null until a model has been set.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.recover_password.recover_email.RecoverEmailViewModel;

public abstract class FragmentRecoverEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatTextView btnSendVerification;

  /**
   * A FrameLayout container, so the email input lives in a child view rather than in this field.
   */
  @NonNull
  public final FrameLayout viewEditEmail;

  /**
   * Protected so the subclass's setViewModel can write it. It is null until the first call.
   */
  @Bindable
  protected RecoverEmailViewModel mViewModel;

  /**
   * The subclass passes the views in parameter order along with its count of observable fields.
   */
  protected FragmentRecoverEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, AppCompatTextView btnSendVerification, FrameLayout viewEditEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSendVerification = btnSendVerification;
    this.viewEditEmail = viewEditEmail;
  }

  /**
   * Takes a nullable model. Passing null clears the stored reference.
   */
  public abstract void setViewModel(@Nullable RecoverEmailViewModel viewModel);

  @Nullable
  public RecoverEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecoverEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_recover_email and returns its binding, handing on the
    // component.
    return ViewDataBinding.<FragmentRecoverEmailBinding>inflateInternal(inflater, R.layout.fragment_recover_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoverEmailBinding>inflateInternal(inflater, R.layout.fragment_recover_email, null, false, component);
  }

  public static FragmentRecoverEmailBinding bind(@NonNull View view) {
    // The view must come from fragment_recover_email for the cast in the next overload to yield
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoverEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id on the view.
    return (FragmentRecoverEmailBinding)bind(component, view, R.layout.fragment_recover_email);
  }
}
