/*
 * Declares typed handles to the views of the fragment_game layout, plus two bindable variables: a
 * MainDataResult and a Boolean H5 flag. Two of the handles are nested bindings for included
 * collection layouts. The setters for the variables are abstract, so an implementation can record
 * which variable changed and refresh the views that depend on it; the getters only return the
 * stored fields. The static inflate and bind overloads create or attach the binding for
 * fragment_game, and the shorter ones supply DataBindingUtil.getDefaultComponent() before
 * delegating.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;
import com.qualara.gamebox.view.Indicator;
import com.qualara.gamebox.view.RecyclerViewScrollBar;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView appBarLayout;

  @NonNull
  public final ConvenientBanner cbTab;

  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final LinearLayout changeWrapper;

  /**
   * A nested binding for an included layout rather than a plain view; its own views and data are
   * reached through this object.
   */
  @NonNull
  public final LayoutHomeCollectionBinding collection1;

  /**
   * A second instance of the same included binding type, so the two collections are bound
   * independently of each other.
   */
  @NonNull
  public final LayoutHomeCollectionBinding collection2;

  @NonNull
  public final RecyclerView djqList;

  @NonNull
  public final RecyclerView gameTypeList;

  @NonNull
  public final Indicator indicatorRecommend;

  @NonNull
  public final Indicator indicatorWeekly;

  @NonNull
  public final LinearLayout liClass;

  @NonNull
  public final LinearLayout llRebate;

  @NonNull
  public final LinearLayout reDjq;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvWeeklytwo;

  @NonNull
  public final RecyclerViewScrollBar sbRecommend;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGameOpening;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final RecyclerView typeGameList;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final AdapterViewFlipper vf;

  /**
   * Set through setData, whose implementation also marks dependent views for rebinding; assigning
   * the field directly would skip that.
   */
  @Bindable
  protected MainDataResult mData;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsH5;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks. The remaining
   * arguments are assigned one-to-one to the final fields, so callers must pass them in exactly
   * this order.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView appBarLayout, ConvenientBanner cbTab, ImageView changeImage,
      TextView changeText, LinearLayout changeWrapper, LayoutHomeCollectionBinding collection1,
      LayoutHomeCollectionBinding collection2, RecyclerView djqList, RecyclerView gameTypeList,
      Indicator indicatorRecommend, Indicator indicatorWeekly, LinearLayout liClass,
      LinearLayout llRebate, LinearLayout reDjq, RecyclerView recommendList,
      SwipeRefreshLayout refresh, RecyclerView rvNew, RecyclerView rvRecommend,
      RecyclerView rvWeeklytwo, RecyclerViewScrollBar sbRecommend, RecyclerView serverList,
      TextView tvBook, TextView tvCoupon, TextView tvGameOpening, TextView tvRank, TextView tvTask,
      RecyclerView typeGameList, TextView typeText, AdapterViewFlipper vf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbTab = cbTab;
    this.changeImage = changeImage;
    this.changeText = changeText;
    this.changeWrapper = changeWrapper;
    this.collection1 = collection1;
    this.collection2 = collection2;
    this.djqList = djqList;
    this.gameTypeList = gameTypeList;
    this.indicatorRecommend = indicatorRecommend;
    this.indicatorWeekly = indicatorWeekly;
    this.liClass = liClass;
    this.llRebate = llRebate;
    this.reDjq = reDjq;
    this.recommendList = recommendList;
    this.refresh = refresh;
    this.rvNew = rvNew;
    this.rvRecommend = rvRecommend;
    this.rvWeeklytwo = rvWeeklytwo;
    this.sbRecommend = sbRecommend;
    this.serverList = serverList;
    this.tvBook = tvBook;
    this.tvCoupon = tvCoupon;
    this.tvGameOpening = tvGameOpening;
    this.tvRank = tvRank;
    this.tvTask = tvTask;
    this.typeGameList = typeGameList;
    this.typeText = typeText;
    this.vf = vf;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind; this is how new data
   * reaches the views.
   */
  public abstract void setData(@Nullable MainDataResult data);

  @Nullable
  public MainDataResult getData() {
    return mData;
  }

  /**
   * Like setData, the implementation flags the change so the views that depend on the flag are
   * recomputed.
   */
  public abstract void setIsH5(@Nullable Boolean isH5);

  @Nullable
  public Boolean getIsH5() {
    return mIsH5;
  }

  /**
   * Inflates fragment_game with the default component; with attachToRoot true the new tree is also
   * added to root.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and the
   * caller attaches it.
   */
  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  /**
   * For a view already inflated from fragment_game, returns its binding using the default
   * component.
   */
  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
