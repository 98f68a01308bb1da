/*
 * Gives typed references to seven views of recycler_item_1_layout, along with static ways to
 * inflate or bind it. The overloads that take no component call the ones that do, passing
 * DataBindingUtil's default component. Those then call inflateInternal or bind with this layout's
 * id and cast the result to this type. The concrete constructor supplies the views in parameter
 * order.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public abstract class RecyclerItem1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView openService;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout welfare;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. The view
   * fields are final, so they stay the same for the binding's whole life.
   */
  protected RecyclerItem1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView icon, TextView mark, TextView openService, TextView score, TextView summary,
      TextView title, LinearLayout welfare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mark = mark;
    this.openService = openService;
    this.score = score;
    this.summary = summary;
    this.title = title;
    this.welfare = welfare;
  }

  @NonNull
  public static RecyclerItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root still
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<RecyclerItem1LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItem1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<RecyclerItem1LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_1_layout, null, false, component);
  }

  public static RecyclerItem1LayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItem1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is the root of recycler_item_1_layout, cast to this
    // type.
    return (RecyclerItem1LayoutBinding)bind(component, view, R.layout.recycler_item_1_layout);
  }
}
