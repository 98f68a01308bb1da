/*
 * Typed binding for the activity_community_search layout, with direct fields for its back icon,
 * search EditText, clear icon, action TextView, a FrameLayout and the LinearLayout toolbar. It
 * declares no binding variables, so it only hands these six views to the screen. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. Those inflate or bind activity_community_search through ViewDataBinding.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public abstract class ActivityCommunitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout toolbar;

  protected ActivityCommunitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn, ImageView clear, FrameLayout framelayout, ImageView ivBack,
      EditText search, LinearLayout toolbar) {
    // The base class gets the component, the root view and the local field count, and each view is
    // then kept in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.clear = clear;
    this.framelayout = framelayout;
    this.ivBack = ivBack;
    this.search = search;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot decides whether the new view is added to it; the given
    // component replaces the default.
    return ViewDataBinding.<ActivityCommunitySearchBinding>inflateInternal(inflater, R.layout.activity_community_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view comes back unattached.
    return ViewDataBinding.<ActivityCommunitySearchBinding>inflateInternal(inflater, R.layout.activity_community_search, null, false, component);
  }

  public static ActivityCommunitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for the view before it is cast.
    return (ActivityCommunitySearchBinding)bind(component, view, R.layout.activity_community_search);
  }
}
