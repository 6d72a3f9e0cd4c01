/*
 * Gives typed access to the icon, text and badge views of the view_bottom_navigation_item layout,
 * and holds one layout variable, a BottomNavigationItem called holder. Views come from the inflate
 * and bind factories through the data-binding runtime. The holder is written through setHolder,
 * which the concrete subclass implements, or through setVariable with its variable id. getHolder
 * returns whatever was stored last.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.widget.BottomNavigationItem;

/**
 * Abstract because setHolder and the binding pass live in the concrete subclass.
 */
public abstract class ViewBottomNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomMenuIcon;

  @NonNull
  public final TextView bottomMenuText;

  @NonNull
  public final AppCompatImageView menuBadge;

  @Bindable
  protected BottomNavigationItem mHolder;

  /**
   * Assigns the three views; the variable is not set here.
   */
  protected ViewBottomNavigationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomMenuIcon, TextView bottomMenuText,
      AppCompatImageView menuBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuIcon = bottomMenuIcon;
    this.bottomMenuText = bottomMenuText;
    this.menuBadge = menuBadge;
  }

  /**
   * Implemented by the concrete binding; a null holder is allowed.
   */
  public abstract void setHolder(@Nullable BottomNavigationItem holder);

  @Nullable
  public BottomNavigationItem getHolder() {
    // Returns the field as stored, with no copy and no default.
    return mHolder;
  }

  @NonNull
  public static ViewBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller adds the returned root itself.
    return ViewDataBinding.<ViewBottomNavigationItemBinding>inflateInternal(inflater, R.layout.view_bottom_navigation_item, null, false, component);
  }

  @NonNull
  public static ViewBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets a container supply layout params without adding the view, since attachToRoot can be
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomNavigationItemBinding>inflateInternal(inflater, R.layout.view_bottom_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomNavigationItemBinding bind(@NonNull View view) {
    // Binds a root that was already inflated from view_bottom_navigation_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the runtime selects the binding class from this layout id.
    return (ViewBottomNavigationItemBinding)bind(component, view, R.layout.view_bottom_navigation_item);
  }
}
