/*
 * Creates or attaches the binding for community_category_layout. inflate builds a new view tree
 * from the layout resource, and bind wraps a tree that already exists. Both hand the work to
 * ViewDataBinding, which returns the instance made for that layout id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(); the deprecated ones let the caller pass
 * its own.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

/**
 * Binding for community_category_layout, one category chip; the layout has no views with ids, so it holds just its root.
 */
public abstract class CommunityCategoryLayoutBinding extends ViewDataBinding {

  /**
   * Only subclasses call this. The local field count goes straight to ViewDataBinding; the
   * subclass passes 0 because it observes nothing.
   */
  protected CommunityCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies the layout parameters. When attachToRoot is true, root also becomes the new
   * view's parent, and the returned binding still points at the inflated layout.
   */
  @NonNull
  public static CommunityCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityCategoryLayoutBinding>inflateInternal(inflater, R.layout.community_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached view, with no parent layout parameters
    // applied to it.
    return ViewDataBinding.<CommunityCategoryLayoutBinding>inflateInternal(inflater, R.layout.community_category_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from community_category_layout instead of inflating a new one.
   */
  public static CommunityCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (CommunityCategoryLayoutBinding)bind(component, view, R.layout.community_category_layout);
  }
}
