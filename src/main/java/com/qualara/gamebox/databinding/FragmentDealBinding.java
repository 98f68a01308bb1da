/*
 * Holds the fifteen views of fragment_deal plus two bindable values, a View.OnClickListener and a
 * game name string, that the layout's expressions read. The constructor only stores the views
 * passed by the concrete subclass, whose setClickListener and setGameName decide how a new value
 * reaches the layout. The getters return the stored fields as they are. The static inflate and
 * bind overloads all end in ViewDataBinding helpers with R.layout.fragment_deal, adding
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.qualara.gamebox.R;

/**
 * Binding for fragment_deal, the account market: menu, search by game, sort and the list of deals.
 */
public abstract class FragmentDealBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final Button btnSell;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSort;

  /**
   * Stored here for the layout to read; null until the subclass's setClickListener stores one.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * May be null; getGameName returns it as stored, with no default such as an empty string.
   */
  @Bindable
  protected String mGameName;

  /**
   * Parameters come in alphabetical order of field name; many share the TextView type, so passing
   * them out of order would compile and bind the wrong views.
   */
  protected FragmentDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      Toolbar bar,
      Button btnSell,
      ImageView ivClear,
      TextView ivSearch,
      LinearLayout ll,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rv,
      TextView title,
      TextView tvDynamic,
      TextView tvNotice,
      TextView tvRecord,
      TextView tvSell,
      TextView tvService,
      TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bar = bar;
    this.btnSell = btnSell;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ll = ll;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.title = title;
    this.tvDynamic = tvDynamic;
    this.tvNotice = tvNotice;
    this.tvRecord = tvRecord;
    this.tvSell = tvSell;
    this.tvService = tvService;
    this.tvSort = tvSort;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setGameName(@Nullable String gameName);

  @Nullable
  public String getGameName() {
    return mGameName;
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; the deprecated overload below passes the layout id to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealBinding>inflateInternal(inflater, R.layout.fragment_deal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout parameters are not
    // applied; use the three-argument overload when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDealBinding>inflateInternal(inflater, R.layout.fragment_deal, null, false, component);
  }

  public static FragmentDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_deal for this lookup and cast to succeed.
    return (FragmentDealBinding)bind(component, view, R.layout.fragment_deal);
  }
}
