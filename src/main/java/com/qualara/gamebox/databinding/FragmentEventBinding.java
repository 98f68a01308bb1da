/*
 * Gives typed access to the views of the fragment_event layout: a RecyclerView and a TabLayout,
 * held as final fields. The static inflate overloads build the view tree from that layout, and the
 * bind overloads wrap a view that is already inflated. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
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

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;

public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  /**
   * Protected, so instances come through inflate or bind rather than direct construction; the two
   * views are stored exactly as passed.
   */
  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tab = tab;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not added anywhere, so the
    // caller must attach it.
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, null, false, component);
  }

  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (FragmentEventBinding)bind(component, view, R.layout.fragment_event);
  }
}
