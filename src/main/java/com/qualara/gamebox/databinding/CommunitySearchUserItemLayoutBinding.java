/*
 * Gives typed access to the search result row, which holds an icon, a name, a fans count and a
 * follow view, and provides the factories that inflate or bind that row layout. Component-less
 * overloads pass DataBindingUtil's default component down. The component overloads pass
 * community_search_user_item_layout to ViewDataBinding so it can build the concrete binding.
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

import com.qualara.gamebox.R;

/**
 * Binding for community_search_user_item_layout, one user found by a search with the follow button.
 */
public abstract class CommunitySearchUserItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  protected CommunitySearchUserItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fans,
      TextView follow,
      ImageView icon,
      TextView name) {
    // The four views are final and assigned once, so the row's handles cannot be swapped after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.fans = fans;
    this.follow = follow;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static CommunitySearchUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil stands in for an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitySearchUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent given here is used for layout params, and the row is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<CommunitySearchUserItemLayoutBinding>inflateInternal(inflater, R.layout.community_search_user_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunitySearchUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitySearchUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, which suits rows an adapter places itself.
    return ViewDataBinding.<CommunitySearchUserItemLayoutBinding>inflateInternal(inflater, R.layout.community_search_user_item_layout, null, false, component);
  }

  public static CommunitySearchUserItemLayoutBinding bind(@NonNull View view) {
    // This binds a view that already exists, such as one inflated without data binding, to this
    // layout's binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunitySearchUserItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in decides which binding is created, and the result is cast to this
    // type.
    return (CommunitySearchUserItemLayoutBinding)bind(component, view, R.layout.community_search_user_item_layout);
  }
}
