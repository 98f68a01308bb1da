/*
 * Declares the public face of the item_task binding: the four text views of a task row, the
 * bindable TaskResult.CBean and static factories for the item_task layout. The inflate overloads
 * that take no component pass the library default, and each factory ends in inflateInternal or
 * bind with the item_task layout id. The subclass locates the views and writes their text.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.TaskResult;

/**
 * Binding for item_task, one task row: name, description, the coin reward and the state button.
 */
public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView taskDescribe;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskReward;

  /**
   * Only the subclass's setData sets this field, and it stays null until then.
   */
  @Bindable
  protected TaskResult.CBean mData;

  /**
   * The parameters follow field-name order, not layout order, and the subclass maps slots 4, 2, 1
   * and 3 onto them.
   */
  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView taskBtn,
      TextView taskDescribe,
      TextView taskName,
      TextView taskReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskBtn = taskBtn;
    this.taskDescribe = taskDescribe;
    this.taskName = taskName;
    this.taskReward = taskReward;
  }

  public abstract void setData(@Nullable TaskResult.CBean data);

  @Nullable
  public TaskResult.CBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_task layout.
   */
  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
