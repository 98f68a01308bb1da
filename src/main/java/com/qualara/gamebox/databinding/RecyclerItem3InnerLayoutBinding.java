/*
 * Gives typed references to six views of recycler_item_3_inner_layout: card, icon, mark, name,
 * openService and region. It also offers static factories. The overloads without a component pass
 * DataBindingUtil's default component on, and inflateInternal or bind then build the binding for
 * this layout's id. Concrete constructors hand over the views in parameter order.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualara.gamebox.R;

public abstract class RecyclerItem3InnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView card;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openService;

  @NonNull
  public final TextView region;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   * The six view fields are final.
   */
  protected RecyclerItem3InnerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView card, ImageFilterView icon, TextView mark,
      TextView name, TextView openService, TextView region) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.mark = mark;
    this.name = name;
    this.openService = openService;
    this.region = region;
  }

  @NonNull
  public static RecyclerItem3InnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem3InnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<RecyclerItem3InnerLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_3_inner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItem3InnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem3InnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created unattached.
    return ViewDataBinding.<RecyclerItem3InnerLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_3_inner_layout, null, false, component);
  }

  public static RecyclerItem3InnerLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItem3InnerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that is the root of recycler_item_3_inner_layout, cast to
    // this type.
    return (RecyclerItem3InnerLayoutBinding)bind(component, view, R.layout.recycler_item_3_inner_layout);
  }
}
