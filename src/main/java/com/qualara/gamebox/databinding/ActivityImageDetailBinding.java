/*
 * Holds the indicator and RecyclerView of the image detail layout and offers static ways to
 * inflate or bind it. Each overload without a component fetches DataBindingUtil's default
 * component. It then delegates to the deprecated overload that takes one, which passes
 * R.layout.activity_image_detail to the ViewDataBinding helpers.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Indicator;

public abstract class ActivityImageDetailBinding extends ViewDataBinding {
  public final Indicator indicator;

  public final RecyclerView rv;

  protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Indicator indicator, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rv = rv;
  }

  public static ActivityImageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, component);
  }

  public static ActivityImageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false creates the layout detached, with no parent to derive layout
    // parameters from.
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false, component);
  }

  public static ActivityImageDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDetailBinding bind(View view, Object component) {
    // The cast relies on bind returning the binding registered for this layout id, so the view
    // must come from activity_image_detail.
    return (ActivityImageDetailBinding)bind(component, view, R.layout.activity_image_detail);
  }
}
