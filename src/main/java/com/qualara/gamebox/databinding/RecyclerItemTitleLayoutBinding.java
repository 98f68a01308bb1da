/*
 * Exposes the single title TextView of recycler_item_title_layout and offers static factories that
 * inflate that layout or bind an already inflated root. Short overloads supply DataBindingUtil's
 * default component and forward to the overloads that take one. Those pass the layout id to
 * inflateInternal or bind, which returns the concrete binding.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public abstract class RecyclerItemTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title view is stored as resolved; _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected RecyclerItemTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static RecyclerItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemTitleLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_title_layout, root, attachToRoot, component);
  }

  /**
   * The result is detached from any parent.
   */
  @NonNull
  public static RecyclerItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemTitleLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_title_layout, null, false, component);
  }

  /**
   * Expects the root view of recycler_item_title_layout, whose layout id picks the binding
   * created.
   */
  public static RecyclerItemTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this class's own layout id is passed.
    return (RecyclerItemTitleLayoutBinding)bind(component, view, R.layout.recycler_item_title_layout);
  }
}
