/*
 * Declares typed handles for a row made of an image, a text and a follow view, plus static
 * factories that either inflate the row layout or attach to a view that already exists. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with community_item_layout, so callers
 * get the concrete binding registered for that layout.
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
 * Binding for community_item_layout, one game community row with its follow button.
 */
public abstract class CommunityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  protected CommunityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView follow,
      ImageView img,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so a binding always points at the views it was built
    // with.
    this.follow = follow;
    this.img = img;
    this.text = text;
  }

  @NonNull
  public static CommunityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, the app-wide default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated row is added to root, but the return value is still
    // this binding, not the parent.
    return ViewDataBinding.<CommunityItemLayoutBinding>inflateInternal(inflater, R.layout.community_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is never attached and layout params from a parent are not
    // applied.
    return ViewDataBinding.<CommunityItemLayoutBinding>inflateInternal(inflater, R.layout.community_item_layout, null, false, component);
  }

  public static CommunityItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for the view. The cast relies
    // on that class being a CommunityItemLayoutBinding.
    return (CommunityItemLayoutBinding)bind(component, view, R.layout.community_item_layout);
  }
}
