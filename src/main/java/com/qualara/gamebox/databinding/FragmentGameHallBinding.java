/*
 * Exposes typed fields for the views of the fragment_game_hall layout: three image views, a
 * refresh container, two recycler views and a tab bar. It also holds one bindable click listener
 * variable. setClickListener is abstract, so an implementation can record the change and rebind
 * the views that use it, while getClickListener returns the stored value. The inflate and bind
 * overloads build or attach the binding for fragment_game_hall, filling in the default component
 * when none is passed.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;

public abstract class FragmentGameHallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TabLayout tab;

  /**
   * May be null. Set it through setClickListener so that bound views are refreshed; writing the
   * field directly skips that.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views are assigned in parameter order to the final fields, and the count of observable
   * local fields goes to the base class.
   */
  protected FragmentGameHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRank, ImageView ivSearch, ImageView ivSelect, SwipeRefreshLayout refresh,
      RecyclerView rvGame, RecyclerView rvType, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRank = ivRank;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.refresh = refresh;
    this.rvGame = rvGame;
    this.rvType = rvType;
    this.tab = tab;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameHallBinding>inflateInternal(inflater, R.layout.fragment_game_hall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a parent.
    return ViewDataBinding.<FragmentGameHallBinding>inflateInternal(inflater, R.layout.fragment_game_hall, null, false, component);
  }

  public static FragmentGameHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameHallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for fragment_game_hall, and the result is cast to this
    // type.
    return (FragmentGameHallBinding)bind(component, view, R.layout.fragment_game_hall);
  }
}
