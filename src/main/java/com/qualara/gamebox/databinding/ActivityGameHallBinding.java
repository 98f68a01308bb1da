/*
 * Holds the two views of the game hall layout, a FrameLayout body and a Navigation, and offers the
 * ways to obtain a binding: inflate a new tree, with or without a parent, or bind a tree already
 * inflated from activity_game_hall. It declares no bindable variables, so callers only read the
 * two view fields.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

public abstract class ActivityGameHallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout body;

  @NonNull
  public final Navigation navigation;

  protected ActivityGameHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout body, Navigation navigation) {
    // Both view references are final and are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.navigation = navigation;
  }

  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameHallBinding>inflateInternal(inflater, R.layout.activity_game_hall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameHallBinding>inflateInternal(inflater, R.layout.activity_game_hall, null, false, component);
  }

  /**
   * The view must come from activity_game_hall; the result is cast to this type and is not
   * annotated non-null.
   */
  public static ActivityGameHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameHallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameHallBinding)bind(component, view, R.layout.activity_game_hall);
  }
}
