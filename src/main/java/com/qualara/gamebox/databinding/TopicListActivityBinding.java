/*
 * Wraps the inflated topic_list_activity layout in a typed binding that holds its navigation view
 * and its RecyclerView as fields, so callers reach them without looking them up by id. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.topic_list_activity. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * forms. bind wraps a view that was already inflated from that layout.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;

public abstract class TopicListActivityBinding extends ViewDataBinding {
  @NonNull
  public final View navigation;

  @NonNull
  public final RecyclerView rv;

  /**
   * Subclasses pass in the views already found in the layout, and the base constructor runs first
   * with the binding component, the root view and the count of observed local fields.
   */
  protected TopicListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
  }

  @NonNull
  public static TopicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicListActivityBinding>inflateInternal(inflater, R.layout.topic_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TopicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached here, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<TopicListActivityBinding>inflateInternal(inflater, R.layout.topic_list_activity, null, false, component);
  }

  public static TopicListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicListActivityBinding)bind(component, view, R.layout.topic_list_activity);
  }
}
