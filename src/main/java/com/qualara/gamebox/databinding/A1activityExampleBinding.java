/*
 * Typed binding for the a1activity_example layout that exposes its Navigation view. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads inflate or bind the layout through ViewDataBinding.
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
import com.qualara.gamebox.view.Navigation;

public abstract class A1activityExampleBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  protected A1activityExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    // Navigation is the only view this binding holds, and it is set once here.
    this.navigation = navigation;
  }

  @NonNull
  public static A1activityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static A1activityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<A1activityExampleBinding>inflateInternal(inflater, R.layout.a1activity_example, root, attachToRoot, component);
  }

  @NonNull
  public static A1activityExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static A1activityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the view comes back unattached.
    return ViewDataBinding.<A1activityExampleBinding>inflateInternal(inflater, R.layout.a1activity_example, null, false, component);
  }

  public static A1activityExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static A1activityExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for the view, and the result is then
    // cast to this type.
    return (A1activityExampleBinding)bind(component, view, R.layout.a1activity_example);
  }
}
