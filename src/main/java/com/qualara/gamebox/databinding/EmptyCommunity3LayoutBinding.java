/*
 * Inflates or wraps empty_community_3_layout through ViewDataBinding's static helpers. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take an explicit component, which is where the layout id is passed in. The protected constructor
 * only forwards to ViewDataBinding, because there are no view fields to fill.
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

/**
 * Binding for empty_community_3_layout; the layout has no views with ids, so it holds just its root.
 */
public abstract class EmptyCommunity3LayoutBinding extends ViewDataBinding {

  protected EmptyCommunity3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyCommunity3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCommunity3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyCommunity3LayoutBinding>inflateInternal(inflater, R.layout.empty_community_3_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCommunity3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent argument this delegates with a null parent and attachToRoot false, so the
    // caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCommunity3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyCommunity3LayoutBinding>inflateInternal(inflater, R.layout.empty_community_3_layout, null, false, component);
  }

  public static EmptyCommunity3LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCommunity3LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from empty_community_3_layout.
    return (EmptyCommunity3LayoutBinding)bind(component, view, R.layout.empty_community_3_layout);
  }
}
