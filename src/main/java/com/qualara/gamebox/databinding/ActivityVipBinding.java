/*
 * Exposes the five id-bearing views of activity_vip as final typed fields, so callers reach the
 * navigation bar, the price grid and the buttons directly. Subclasses hand the views in once
 * through the protected constructor. The static inflate and bind overloads route to
 * ViewDataBinding helpers with R.layout.activity_vip, using DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

/**
 * Binding for activity_vip: a navigation bar, the VIP price grid and the pay and service buttons.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGain;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvService;

  /**
   * Views arrive in alphabetical order of field name; ActivityVipBindingImpl therefore passes
   * bindings[5] as tvPay and bindings[4] as tvService, the reverse of their slot order.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGain,
      Navigation navigation,
      RecyclerView rv,
      TextView tvPay,
      TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGain = ivGain;
    this.navigation = navigation;
    this.rv = rv;
    this.tvPay = tvPay;
    this.tvService = tvService;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false, root lends only layout
    // params.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and the caller must attach it.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The id selects the binding class, so view should be an activity_vip root.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
