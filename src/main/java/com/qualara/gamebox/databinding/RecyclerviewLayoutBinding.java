/*
 * Exposes the RecyclerView of recyclerview_layout as a final field, with static factories that
 * inflate the layout or bind an already inflated root. Short overloads add DataBindingUtil's
 * default component and forward to the overloads that take one. Those hand the layout id to
 * inflateInternal or bind, which returns the concrete binding.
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

public abstract class RecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the list view as resolved; _localFieldCount is the number of observed fields tracked by
   * the subclass.
   */
  protected RecyclerviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * attachToRoot true inserts the view into root; false uses root only to size it.
   */
  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.recyclerview_layout, root, attachToRoot, component);
  }

  /**
   * The returned layout has no parent.
   */
  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.recyclerview_layout, null, false, component);
  }

  /**
   * Expects the root view of recyclerview_layout, since that layout id selects the binding.
   */
  public static RecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the matching layout id.
    return (RecyclerviewLayoutBinding)bind(component, view, R.layout.recyclerview_layout);
  }
}
