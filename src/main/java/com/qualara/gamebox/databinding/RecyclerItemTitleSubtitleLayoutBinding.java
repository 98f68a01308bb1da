/*
 * Wraps recycler_item_title_subtitle_layout, giving direct access to its subtitle and title
 * TextViews through final fields. Static inflate overloads build the layout, and bind overloads
 * wrap an existing root. Each short form adds DataBindingUtil's default component and delegates to
 * the form that takes a component. That form sends the layout id to inflateInternal or bind.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public abstract class RecyclerItemTitleSubtitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes subtitle before title and stores both unchanged; _localFieldCount is the
   * count of observed fields in the subclass.
   */
  protected RecyclerItemTitleSubtitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * If attachToRoot is false, root only provides layout parameters; if true, the inflated view is
   * also added to it.
   */
  @NonNull
  public static RecyclerItemTitleSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTitleSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemTitleSubtitleLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_title_subtitle_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the view.
   */
  @NonNull
  public static RecyclerItemTitleSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTitleSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false keep the result detached.
    return ViewDataBinding.<RecyclerItemTitleSubtitleLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_title_subtitle_layout, null, false, component);
  }

  /**
   * The view must be the root of recycler_item_title_subtitle_layout.
   */
  public static RecyclerItemTitleSubtitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemTitleSubtitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what makes the cast valid.
    return (RecyclerItemTitleSubtitleLayoutBinding)bind(component, view, R.layout.recycler_item_title_subtitle_layout);
  }
}
