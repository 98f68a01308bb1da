/*
 * Declares the typed view fields and factories for the fragment_rank layout. The views are a
 * Navigation, a SwipeRefreshLayout, a RecyclerView, a TabLayout and the tvSwitch TextView. It also
 * keeps the bindable isHot value, which the subclass turns into the tvSwitch text. inflate builds
 * a new tree, bind adopts an existing one, and both return a FragmentRankBindingImpl wired to the
 * fields below.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

/**
 * Binding for fragment_rank: edition tabs, the hot/new switch and the ranked list; isHot names the list shown.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvSwitch;

  /**
   * A boxed Boolean, so it can be null. The subclass reads null as false when it sets the switch
   * text.
   */
  @Bindable
  protected Boolean mIsHot;

  /**
   * The subclass passes the views from its slot array in this parameter order.
   */
  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation,
      SwipeRefreshLayout refresh,
      RecyclerView rv,
      TabLayout tab,
      TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.refresh = refresh;
    this.rv = rv;
    this.tab = tab;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Implementations store the value, flag it dirty and schedule a rebind of tvSwitch.
   */
  public abstract void setIsHot(@Nullable Boolean isHot);

  @Nullable
  public Boolean getIsHot() {
    // Returns the last value given to setIsHot, or null before the first call.
    return mIsHot;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The 4-argument form lets a caller pass its own binding component instead of the default one.
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the tree detached.
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
  }

  public static FragmentRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_rank, because the result is cast to this type.
    return (FragmentRankBinding)bind(component, view, R.layout.fragment_rank);
  }
}
