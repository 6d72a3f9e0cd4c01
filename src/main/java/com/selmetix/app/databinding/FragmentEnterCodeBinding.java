/*
 * Declares the enter code screen's view references, among them a visible CodeEditText and a
 * separate plain EditText, together with static factories that inflate or bind the
 * fragment_enter_code layout. The view model field is read through getViewModel and written by the
 * concrete subclass's setViewModel. Every inflate and bind overload funnels into ViewDataBinding
 * with the same layout resource. The shorter overloads supply DataBindingUtil's default component.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.recover_password.enter_code.EnterCodeViewModel;
import com.selmetix.app.widget.CodeEditText;

public abstract class FragmentEnterCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CodeEditText codeEt;

  @NonNull
  public final EditText codeEtInvisible;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final Button sendCodeBtn;

  /**
   * Null until the subclass's setViewModel runs. Bound expressions and click handlers read it at
   * the moment they execute.
   */
  @Bindable
  protected EnterCodeViewModel mViewModel;

  protected FragmentEnterCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, CodeEditText codeEt, EditText codeEtInvisible, TextView headerText,
      AppCompatTextView nextBtn, Button sendCodeBtn) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.codeEt = codeEt;
    this.codeEtInvisible = codeEtInvisible;
    this.headerText = headerText;
    this.nextBtn = nextBtn;
    this.sendCodeBtn = sendCodeBtn;
  }

  public abstract void setViewModel(@Nullable EnterCodeViewModel viewModel);

  @Nullable
  public EnterCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root when attachToRoot is true; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterCodeBinding>inflateInternal(inflater, R.layout.fragment_enter_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterCodeBinding>inflateInternal(inflater, R.layout.fragment_enter_code, null, false, component);
  }

  /**
   * Binds an already inflated fragment_enter_code view rather than inflating one.
   */
  public static FragmentEnterCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnterCodeBinding)bind(component, view, R.layout.fragment_enter_code);
  }
}
