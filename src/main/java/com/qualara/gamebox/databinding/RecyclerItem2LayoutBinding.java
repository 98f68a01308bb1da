/*
 * Gives typed references to recycler_item_2_layout's cover image, video player, wrapper frame and
 * top, a nested RecyclerItem1LayoutBinding for the included item layout. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the full overloads.
 * Those call inflateInternal or bind with this layout's id.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.video.SubStandardVideoPlayer;

public abstract class RecyclerItem2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final SubStandardVideoPlayer player;

  @NonNull
  public final RecyclerItem1LayoutBinding top;

  @NonNull
  public final FrameLayout wrapper;

  /**
   * top is a child binding rather than a view, so its own fields reach the included layout's
   * views.
   */
  protected RecyclerItem2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, SubStandardVideoPlayer player, RecyclerItem1LayoutBinding top,
      FrameLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.player = player;
    this.top = top;
    this.wrapper = wrapper;
  }

  @NonNull
  public static RecyclerItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it also receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<RecyclerItem2LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached.
    return ViewDataBinding.<RecyclerItem2LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_2_layout, null, false, component);
  }

  public static RecyclerItem2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItem2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is the root of recycler_item_2_layout, cast to this
    // type.
    return (RecyclerItem2LayoutBinding)bind(component, view, R.layout.recycler_item_2_layout);
  }
}
