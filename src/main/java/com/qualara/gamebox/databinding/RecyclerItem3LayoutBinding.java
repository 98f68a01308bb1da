/*
 * Gives access to recycler_item_3_layout. It exposes three child bindings, item1 to item3, each of
 * type RecyclerItem3InnerLayoutBinding, plus the wrapper ConstraintLayout that holds them. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * full overloads. Those call inflateInternal or bind with this layout's id.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public abstract class RecyclerItem3LayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerItem3InnerLayoutBinding item1;

  @NonNull
  public final RecyclerItem3InnerLayoutBinding item2;

  @NonNull
  public final RecyclerItem3InnerLayoutBinding item3;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * item1 to item3 are three separate bindings of the same inner layout type, so each one exposes
   * its own card, icon and text views.
   */
  protected RecyclerItem3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerItem3InnerLayoutBinding item1, RecyclerItem3InnerLayoutBinding item2,
      RecyclerItem3InnerLayoutBinding item3, ConstraintLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.wrapper = wrapper;
  }

  @NonNull
  public static RecyclerItem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItem3LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_3_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItem3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached.
    return ViewDataBinding.<RecyclerItem3LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_3_layout, null, false, component);
  }

  public static RecyclerItem3LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItem3LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is the root of recycler_item_3_layout, cast to this
    // type.
    return (RecyclerItem3LayoutBinding)bind(component, view, R.layout.recycler_item_3_layout);
  }
}
