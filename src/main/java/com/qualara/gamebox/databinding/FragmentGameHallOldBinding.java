/*
 * Declares the typed view fields and the static factories for the fragment_game_hall_old layout.
 * The header views are a search TextView, a rank ImageView, edition and sort TextViews and a
 * bgType View. inflate creates a new view tree and bind wraps an existing one, and both end in a
 * FragmentGameHallOldBindingImpl. Subclasses receive the views through the constructor and must
 * implement setClickListener. The click listener itself is stored in the protected mClickListener
 * field.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualara.gamebox.R;

/**
 * Binding for fragment_game_hall_old: search, the edition and sort headers, the type column and the game list; clickListener serves the headers.
 */
public abstract class FragmentGameHallOldBinding extends ViewDataBinding {
  @NonNull
  public final View bgType;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  /**
   * Holds the last listener passed to setClickListener. It is null until one is set, and
   * getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views arrive already cast, from the bindings array the subclass builds. _localFieldCount
   * is the number of observable fields the subclass watches.
   */
  protected FragmentGameHallOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgType,
      ImageView ivRank,
      SwipeRefreshLayout refresh,
      RecyclerView rvGame,
      RecyclerView rvType,
      TextView tvEdition,
      TextView tvSearch,
      TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgType = bgType;
    this.ivRank = ivRank;
    this.refresh = refresh;
    this.rvGame = rvGame;
    this.rvType = rvType;
    this.tvEdition = tvEdition;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind that hands it to the
   * header views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which DataBindingUtil lets the app
    // replace.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree stays
    // detached.
    return ViewDataBinding.<FragmentGameHallOldBinding>inflateInternal(inflater, R.layout.fragment_game_hall_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentGameHallOldBinding>inflateInternal(inflater, R.layout.fragment_game_hall_old, null, false, component);
  }

  public static FragmentGameHallOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameHallOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_game_hall_old, casting the shared result to this
    // type.
    return (FragmentGameHallOldBinding)bind(component, view, R.layout.fragment_game_hall_old);
  }
}
