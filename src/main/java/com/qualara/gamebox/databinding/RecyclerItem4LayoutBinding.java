/*
 * Holds direct references to a CardView, a TextView and a LinearLayout from
 * recycler_item_4_layout, and offers static factories that either inflate that layout or attach to
 * a view that is already inflated. Each short overload fetches DataBindingUtil's default component
 * and forwards to the overload that takes a component. That overload passes the layout id to
 * inflateInternal or bind, which builds the matching concrete binding.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public abstract class RecyclerItem4LayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * The views are stored as given; _localFieldCount is the number of observed fields the concrete
   * subclass tracks.
   */
  protected RecyclerItem4LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView refresh, LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.refresh = refresh;
    this.wrapper = wrapper;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static RecyclerItem4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItem4LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_4_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and carries no parent layout
   * parameters.
   */
  @NonNull
  public static RecyclerItem4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItem4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false means nothing is attached.
    return ViewDataBinding.<RecyclerItem4LayoutBinding>inflateInternal(inflater, R.layout.recycler_item_4_layout, null, false, component);
  }

  /**
   * The view must be the root of recycler_item_4_layout, since that layout id picks which binding
   * is built.
   */
  public static RecyclerItem4LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItem4LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class.
    return (RecyclerItem4LayoutBinding)bind(component, view, R.layout.recycler_item_4_layout);
  }
}
