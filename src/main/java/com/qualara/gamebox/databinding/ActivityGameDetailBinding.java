/*
 * Declares the view holder for the game detail screen layout: one final field per view the code
 * uses, plus two bindable values, isH5 and game, which a subclass turns into view state. The
 * static inflate methods build the layout through ViewDataBinding and return the concrete binding.
 * The bind methods instead wrap a view tree already inflated from that same layout. Callers set
 * the two values through the abstract setters and read them back through the getters, which only
 * return mIsH5 and mGame.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.view.Navigation;
import com.qualara.gamebox.view.video.WancmsStandardPlayer;

/**
 * Each view field is final and annotated non-null, and the constructor assigns it exactly once, so
 * callers reach views through these fields rather than by id lookups.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityGameDetails;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbar;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView ivComment;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final WancmsStandardPlayer player;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final ViewPager vp;

  /**
   * Boxed so it can be null; the implementation unboxes null as false, which leaves the share
   * button visible.
   */
  @Bindable
  protected Boolean mIsH5;

  /**
   * Source of every game-derived text, image and visibility on this screen; a null value makes the
   * implementation bind defaults such as a score text of 0.0.
   */
  @Bindable
  protected GameDetail.CBean mGame;

  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityGameDetails, AppBarLayout appBar, Toolbar bar, Barrier barrier,
      CollapsingToolbarLayout collapsingtoolbar, TextView gameScore, LinearLayout headLayout,
      TextView ivComment, ImageView ivGame, TextView ivShare, RelativeLayout layoutDownload,
      LinearLayout llBenefit, LinearLayout llCoupon, LinearLayout llScore, Navigation navigation,
      WancmsStandardPlayer player, ProgressBar progressDownload, AppCompatRatingBar ratingbar,
      LinearLayout rlContent, TabLayout tab, TextView tvDownload, TextView tvGameIntro,
      TextView tvGameName, ViewPager vp) {
    // _localFieldCount is the number of observable objects the binding tracks; the detail
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityGameDetails = activityGameDetails;
    this.appBar = appBar;
    this.bar = bar;
    this.barrier = barrier;
    this.collapsingtoolbar = collapsingtoolbar;
    this.gameScore = gameScore;
    this.headLayout = headLayout;
    this.ivComment = ivComment;
    this.ivGame = ivGame;
    this.ivShare = ivShare;
    this.layoutDownload = layoutDownload;
    this.llBenefit = llBenefit;
    this.llCoupon = llCoupon;
    this.llScore = llScore;
    this.navigation = navigation;
    this.player = player;
    this.progressDownload = progressDownload;
    this.ratingbar = ratingbar;
    this.rlContent = rlContent;
    this.tab = tab;
    this.tvDownload = tvDownload;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.vp = vp;
  }

  /**
   * Abstract so the implementation can mark the value dirty and schedule a rebind; assigning mIsH5
   * directly would leave the views showing the old state.
   */
  public abstract void setIsH5(@Nullable Boolean isH5);

  @Nullable
  public Boolean getIsH5() {
    return mIsH5;
  }

  public abstract void setGame(@Nullable GameDetail.CBean game);

  @Nullable
  public GameDetail.CBean getGame() {
    return mGame;
  }

  /**
   * Uses the app-wide default DataBindingComponent; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_game_detail; unlike the inflate methods this
   * result is not annotated non-null.
   */
  public static ActivityGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameDetailBinding)bind(component, view, R.layout.activity_game_detail);
  }
}
