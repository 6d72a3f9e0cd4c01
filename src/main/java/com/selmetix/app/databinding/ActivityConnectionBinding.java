/*
 * Holds typed references to the views of the activity_connection layout and the
 * ConnectionViewModel shown in it. It also offers static entry points that either inflate that
 * layout or attach to a view that is already inflated. Every entry point ends in the data binding
 * library, which builds the concrete subclass. That subclass implements setViewModel and keeps the
 * views in step with the model. The view fields are final and set once at construction, while
 * mViewModel changes each time a new model is set.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.common.connection.ConnectionViewModel;

public abstract class ActivityConnectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bluetoothDisabledView;

  @NonNull
  public final LinearLayout connectionView;

  @NonNull
  public final TextSwitcher descriptionTv;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextSwitcher titleSwitcher;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Written only through the subclass's setViewModel, and getViewModel returns it unchanged, so it
   * is null until a model has been set.
   */
  @Bindable
  protected ConnectionViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's binding array, and _localFieldCount is the
   * number of observable slots the subclass can register.
   */
  protected ActivityConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bluetoothDisabledView, LinearLayout connectionView, TextSwitcher descriptionTv,
      LinearLayout mainLayout, ProgressBar progressBar, TextSwitcher titleSwitcher,
      FrameLayout videoLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothDisabledView = bluetoothDisabledView;
    this.connectionView = connectionView;
    this.descriptionTv = descriptionTv;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.titleSwitcher = titleSwitcher;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable ConnectionViewModel viewModel);

  @Nullable
  public ConnectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the library's default component; when attachToRoot is false, root only supplies layout
   * parameters for the inflated view.
   */
  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectionBinding>inflateInternal(inflater, R.layout.activity_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityConnectionBinding>inflateInternal(inflater, R.layout.activity_connection, null, false, component);
  }

  public static ActivityConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy inflated from activity_connection; the cast relies on that layout id
    // selecting this binding type.
    return (ActivityConnectionBinding)bind(component, view, R.layout.activity_connection);
  }
}
