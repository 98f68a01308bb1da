/*
 * Exposes the single text view of the search history chip, along with factories that inflate the
 * chip layout or bind an existing view to it. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one. Those overloads
 * call into ViewDataBinding with community_search_history_item_layout.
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

/**
 * Binding for community_search_history_item_layout, one search keyword chip.
 */
public abstract class CommunitySearchHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected CommunitySearchHistoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    // The concrete subclass passes 0 for the local field count, so no observable fields are
    // tracked for this chip.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static CommunitySearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitySearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the chip is added to root, but the binding for the chip itself is
    // what comes back.
    return ViewDataBinding.<CommunitySearchHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.community_search_history_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunitySearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitySearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates the chip detached, with no parent to supply layout params, so the caller must
    // add it to a container.
    return ViewDataBinding.<CommunitySearchHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.community_search_history_item_layout, null, false, component);
  }

  public static CommunitySearchHistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunitySearchHistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view, and the cast assumes the view came
    // from the chip layout.
    return (CommunitySearchHistoryItemLayoutBinding)bind(component, view, R.layout.community_search_history_item_layout);
  }
}
