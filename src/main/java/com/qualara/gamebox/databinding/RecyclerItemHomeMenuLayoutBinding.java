/*
 * Exposes the four TextViews of recycler_item_home_menu_layout (coupon, game opening, rank and
 * task entries) as final fields. Static factories either inflate that layout or bind an existing
 * root view. Every short overload adds DataBindingUtil's default component and delegates to the
 * overload that takes a component. That overload passes the layout id to inflateInternal or bind,
 * which returns the concrete binding for it.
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

public abstract class RecyclerItemHomeMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGameOpening;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTask;

  /**
   * The four TextViews arrive already resolved from the layout and are stored unchanged;
   * _localFieldCount is the number of observed fields tracked by the subclass.
   */
  protected RecyclerItemHomeMenuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCoupon, TextView tvGameOpening, TextView tvRank,
      TextView tvTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoupon = tvCoupon;
    this.tvGameOpening = tvGameOpening;
    this.tvRank = tvRank;
    this.tvTask = tvTask;
  }

  /**
   * When attachToRoot is false, root lends only its layout parameters; when it is true, the
   * inflated menu is also added to root.
   */
  @NonNull
  public static RecyclerItemHomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemHomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemHomeMenuLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_home_menu_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static RecyclerItemHomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemHomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false keep the new view detached.
    return ViewDataBinding.<RecyclerItemHomeMenuLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_home_menu_layout, null, false, component);
  }

  /**
   * Works only on the root view of recycler_item_home_menu_layout, whose layout id picks the
   * binding produced.
   */
  public static RecyclerItemHomeMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemHomeMenuLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the layout id passed alongside it.
    return (RecyclerItemHomeMenuLayoutBinding)bind(component, view, R.layout.recycler_item_home_menu_layout);
  }
}
