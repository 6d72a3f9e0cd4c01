/*
 * Exposes actionBtn, backBtn and textsLl from the email_sent_layout layout as typed fields. The
 * static inflate overloads build the view tree from that layout, while bind wraps a tree that
 * already exists. Each short overload fills in DataBindingUtil's default binding component and
 * defers to its longer counterpart. The protected constructor only stores the views a subclass
 * hands to it.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

@SuppressWarnings("unchecked")
public abstract class EmailSentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout textsLl;

  /**
   * The three views arrive in alphabetical order by field name, so a subclass must keep that order
   * when calling this constructor.
   */
  protected EmailSentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionBtn, ImageView backBtn, LinearLayout textsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.backBtn = backBtn;
    this.textsLl = textsLl;
  }

  @NonNull
  public static EmailSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root (true) or only sized by it
    // (false).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.email_sent_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EmailSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailSentLayoutBinding>inflateInternal(inflater, R.layout.email_sent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmailSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent, because the delegate passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.email_sent_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EmailSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path for this class ends here, with the layout id fixed to email_sent_layout.
    return ViewDataBinding.<EmailSentLayoutBinding>inflateInternal(inflater, R.layout.email_sent_layout, null, false, component);
  }

  public static EmailSentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EmailSentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from email_sent_layout, since that layout id decides which binding the
    // base class creates before the cast.
    return (EmailSentLayoutBinding)bind(component, view, R.layout.email_sent_layout);
  }
}
