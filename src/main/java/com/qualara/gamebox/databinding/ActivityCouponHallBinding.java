/*
 * Typed binding for the activity_coupon_hall layout that exposes its Navigation header,
 * RecyclerView and Toolbar. The overloads without a component use DataBindingUtil's default
 * component and call the overloads that take one. Those inflate or bind activity_coupon_hall
 * through ViewDataBinding, and ActivityCouponHallBindingImpl supplies the views to the
 * constructor.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

public abstract class ActivityCouponHallBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityCouponHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation, RecyclerView rv, Toolbar toolbar) {
    // The three views are stored once here and stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only with a non-null root, and the component passed in is used
    // instead of the default.
    return ViewDataBinding.<ActivityCouponHallBinding>inflateInternal(inflater, R.layout.activity_coupon_hall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the view is returned unattached.
    return ViewDataBinding.<ActivityCouponHallBinding>inflateInternal(inflater, R.layout.activity_coupon_hall, null, false, component);
  }

  public static ActivityCouponHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponHallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for the view, and the result is then cast to this
    // type.
    return (ActivityCouponHallBinding)bind(component, view, R.layout.activity_coupon_hall);
  }
}
