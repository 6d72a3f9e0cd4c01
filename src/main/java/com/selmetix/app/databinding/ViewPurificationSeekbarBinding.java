/*
 * Gives typed access to the view_purification_seekbar layout: the container, the circular seek
 * bar, the text inside it and the triangle, plus a holder variable of type PurificationSeekbar.
 * The subclass's setHolder stores the holder in mHolder, and getHolder reads it back. The inflate
 * overloads create the hierarchy and the bind overloads wrap an existing one. Those without a
 * component pass the default one to the deprecated Object-typed versions.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.widget.PurificationSeekbar;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public abstract class ViewPurificationSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView insideTextTv;

  @NonNull
  public final CircularSeekBar seekbar;

  @NonNull
  public final FrameLayout seekbarContainer;

  @NonNull
  public final ImageView triangle;

  @Bindable
  protected PurificationSeekbar mHolder;

  /**
   * Receives the four views already located by the concrete subclass; the holder is not part of
   * construction and starts unset.
   */
  protected ViewPurificationSeekbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView insideTextTv, CircularSeekBar seekbar,
      FrameLayout seekbarContainer, ImageView triangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insideTextTv = insideTextTv;
    this.seekbar = seekbar;
    this.seekbarContainer = seekbarContainer;
    this.triangle = triangle;
  }

  /**
   * The concrete subclass implements this by storing the value only; no view is refreshed by it.
   */
  public abstract void setHolder(@Nullable PurificationSeekbar holder);

  /**
   * Returns null until a holder has been set, and also after a null has been set.
   */
  @Nullable
  public PurificationSeekbar getHolder() {
    return mHolder;
  }

  @NonNull
  public static ViewPurificationSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewPurificationSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes that take a component end in this call for view_purification_seekbar.
    return ViewDataBinding.<ViewPurificationSeekbarBinding>inflateInternal(inflater, R.layout.view_purification_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPurificationSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewPurificationSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the new view detached, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ViewPurificationSeekbarBinding>inflateInternal(inflater, R.layout.view_purification_seekbar, null, false, component);
  }

  public static ViewPurificationSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPurificationSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is typed to ViewDataBinding, hence the cast; the layout id lets it match the
    // view to this binding class.
    return (ViewPurificationSeekbarBinding)bind(component, view, R.layout.view_purification_seekbar);
  }
}
