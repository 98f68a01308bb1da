/*
 * Gives activity_test_download_list a typed binding with static inflate and bind overloads that
 * all resolve to ViewDataBinding helpers called with R.layout.activity_test_download_list.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The deprecated
 * overloads take the component explicitly, and every result is cast to this type.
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
 * Binding for activity_test_download_list; the layout has no views with ids, so it holds just its root.
 */
public abstract class ActivityTestDownloadListBinding extends ViewDataBinding {

  /**
   * Only subclasses call this; ActivityTestDownloadListBindingImpl passes 0 for the local field
   * count, matching an onFieldChange that observes nothing.
   */
  protected ActivityTestDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestDownloadListBinding>inflateInternal(inflater, R.layout.activity_test_download_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: null root and attachToRoot false, so the returned root has no
    // parent layout params until the caller attaches it.
    return ViewDataBinding.<ActivityTestDownloadListBinding>inflateInternal(inflater, R.layout.activity_test_download_list, null, false, component);
  }

  public static ActivityTestDownloadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestDownloadListBinding bind(@NonNull View view, @Nullable Object component) {
    // view should come from this layout; the id passed here tells the library which binding class
    // to create.
    return (ActivityTestDownloadListBinding)bind(component, view, R.layout.activity_test_download_list);
  }
}
