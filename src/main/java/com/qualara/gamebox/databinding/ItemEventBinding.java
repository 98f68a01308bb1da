/*
 * Declares the binding type for the item_event row layout. It exposes no view fields, only the
 * bindable data item, a MessageNewsResult.ListsBean. A subclass implements setData and maps the
 * item's fields onto the row. The static inflate and bind factories create or adopt the row view
 * for this type, for example one per list row.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MessageNewsResult;

/**
 * Binding for item_event, one event row; data.post_title is its text.
 */
public abstract class ItemEventBinding extends ViewDataBinding {
  /**
   * Holds the item last given to setData. It is null until then.
   */
  @Bindable
  protected MessageNewsResult.ListsBean mData;

  /**
   * No views are passed because the row exposes none by id. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind of the row.
   */
  public abstract void setData(@Nullable MessageNewsResult.ListsBean data);

  @Nullable
  public MessageNewsResult.ListsBean getData() {
    // Returns the stored item unchanged, or null before setData.
    return mData;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. This is the usual form when a
    // list adapter creates rows.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent and returns a detached row.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
  }

  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from item_event, because the result is cast to this type.
    return (ItemEventBinding)bind(component, view, R.layout.item_event);
  }
}
