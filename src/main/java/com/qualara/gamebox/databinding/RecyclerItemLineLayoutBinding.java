/*
 * Provides inflate and bind entry points for recycler_item_line_layout, a layout with no views
 * exposed as fields. Short overloads add DataBindingUtil's default component and forward to the
 * overloads that take one. Those call inflateInternal or bind with this layout id, which yields
 * the concrete binding.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public abstract class RecyclerItemLineLayoutBinding extends ViewDataBinding {
  /**
   * No view references are kept; only the count of observed fields reaches the base class.
   */
  protected RecyclerItemLineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the line view to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static RecyclerItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemLineLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_line_layout, root, attachToRoot, component);
  }

  /**
   * The returned view has no parent.
   */
  @NonNull
  public static RecyclerItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemLineLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_line_layout, null, false, component);
  }

  /**
   * The view must be the root of recycler_item_line_layout.
   */
  public static RecyclerItemLineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemLineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this class.
    return (RecyclerItemLineLayoutBinding)bind(component, view, R.layout.recycler_item_line_layout);
  }
}
