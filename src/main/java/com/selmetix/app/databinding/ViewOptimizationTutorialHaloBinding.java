/*
 * Gives typed access to the view_optimization_tutorial_halo layout, which exposes a single
 * ChipSelectionPicker and no data variables. An inflate overload creates the hierarchy, and a bind
 * overload wraps a view that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed ones, which call
 * ViewDataBinding with this layout's id.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.view.ChipSelectionPicker;

public abstract class ViewOptimizationTutorialHaloBinding extends ViewDataBinding {
  @NonNull
  public final ChipSelectionPicker haloLightModeSelector;

  /**
   * The picker arrives already located by the concrete subclass. Because the field is final, the
   * reference stays fixed for the binding's life.
   */
  protected ViewOptimizationTutorialHaloBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipSelectionPicker haloLightModeSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.haloLightModeSelector = haloLightModeSelector;
  }

  @NonNull
  public static ViewOptimizationTutorialHaloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root now or whether root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOptimizationTutorialHaloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding class that is produced, so the result belongs to
    // view_optimization_tutorial_halo.
    return ViewDataBinding.<ViewOptimizationTutorialHaloBinding>inflateInternal(inflater, R.layout.view_optimization_tutorial_halo, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOptimizationTutorialHaloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOptimizationTutorialHaloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view unattached and without parent layout parameters; the
    // caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<ViewOptimizationTutorialHaloBinding>inflateInternal(inflater, R.layout.view_optimization_tutorial_halo, null, false, component);
  }

  public static ViewOptimizationTutorialHaloBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewOptimizationTutorialHaloBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call is typed to ViewDataBinding, hence the cast; the layout id lets it match the
    // view to this binding class.
    return (ViewOptimizationTutorialHaloBinding)bind(component, view, R.layout.view_optimization_tutorial_halo);
  }
}
