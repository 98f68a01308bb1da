/*
 * Exposes the login TextView of empty_community_layout as a final field. It offers the same
 * inflate and bind entry points as the other bindings here, each ending in
 * ViewDataBinding.inflateInternal or bind with R.layout.empty_community_layout. This binding
 * declares no variables, so anything done with login, such as click handling, is set up by the
 * caller on the field.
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

/**
 * Binding for empty_community_layout, shown to a signed-out user, with its login button.
 */
public abstract class EmptyCommunityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView login;

  protected EmptyCommunityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
  }

  @NonNull
  public static EmptyCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyCommunityLayoutBinding>inflateInternal(inflater, R.layout.empty_community_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyCommunityLayoutBinding>inflateInternal(inflater, R.layout.empty_community_layout, null, false, component);
  }

  public static EmptyCommunityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCommunityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on empty_community_layout, so the view passed in must come from that
    // layout.
    return (EmptyCommunityLayoutBinding)bind(component, view, R.layout.empty_community_layout);
  }
}
