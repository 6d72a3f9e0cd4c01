/*
 * Gives typed access to the cancel and editOptimizations text views and the recycler view of the
 * bottom_sheet_smart_options layout. A caller gets an instance in one of two ways: inflate the
 * layout fresh, or bind a view tree that was already inflated from it. The overloads without a
 * component argument fill in DataBindingUtil's default component and pass to the overloads that
 * take one, which name the layout id. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetSmartOptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView editOptimizations;

  @NonNull
  public final RecyclerView recyclerView;

  protected BottomSheetSmartOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView editOptimizations, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.editOptimizations = editOptimizations;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BottomSheetSmartOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.bottom_sheet_smart_options, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetSmartOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSmartOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_smart_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSmartOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Always yields a detached view, because the delegate passes a null parent and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.bottom_sheet_smart_options, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetSmartOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSmartOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_smart_options, null, false, component);
  }

  /**
   * Use this on a view tree that was inflated from bottom_sheet_smart_options without a binding.
   */
  public static BottomSheetSmartOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BottomSheetSmartOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the binding type for this view; the result is then
    // cast to this class.
    return (BottomSheetSmartOptionsBinding)bind(component, view, R.layout.bottom_sheet_smart_options);
  }
}
