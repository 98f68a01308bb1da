/*
 * Exposes the RecyclerView and the SwipeRefreshLayout of swipe_recyclerview_layout as final
 * fields, so callers can wire a pull-to-refresh listener and an adapter directly. Static factories
 * either inflate the layout or bind an already inflated root. Short overloads add
 * DataBindingUtil's default component and forward to the component-taking overloads. Those pass
 * the layout id to inflateInternal or bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualara.gamebox.R;

public abstract class SwipeRecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The constructor receives recyclerview before swiperefresh and stores both unchanged;
   * _localFieldCount is the count of observed fields in the subclass.
   */
  protected SwipeRecyclerviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters; with true, the inflated view is
   * added to root as well.
   */
  @NonNull
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.swipe_recyclerview_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned view itself.
   */
  @NonNull
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false means nothing is attached.
    return ViewDataBinding.<SwipeRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.swipe_recyclerview_layout, null, false, component);
  }

  /**
   * The view must be the root of swipe_recyclerview_layout.
   */
  public static SwipeRecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeRecyclerviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this class's layout id is passed in.
    return (SwipeRecyclerviewLayoutBinding)bind(component, view, R.layout.swipe_recyclerview_layout);
  }
}
