/*
 * Exposes typed, non-null references to 25 views of the activity_game_community layout. These
 * include an AppBarLayout, a collapsing toolbar, a SwipeRefreshLayout, a TabLayout and a
 * ViewPager2. It binds no data: there is no variable field or setter, so callers drive every view
 * directly. Instances come from the inflate overloads or from bind on an existing view, all of
 * which hand off to ViewDataBinding with this layout's id; the subclass fills the fields.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.base.FixCollapsingToolbarLayout;

public abstract class ActivityGameCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appbarWrapper;

  /**
   * Typed as the app's FixCollapsingToolbarLayout, so code using this field gets that class's
   * members.
   */
  @NonNull
  public final FixCollapsingToolbarLayout collapsing;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView gameBg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRegion;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final ImageFilterView img;

  @NonNull
  public final ImageFilterView invitation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView master;

  @NonNull
  public final ConstraintLayout masterWrapper;

  @NonNull
  public final LinearLayout noticeOuter;

  @NonNull
  public final LinearLayout noticeWrapper;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The three avatar slots, user1 to user3, are separate fields rather than a list, so code
   * filling them must handle each one by name.
   */
  @NonNull
  public final ImageFilterView user1;

  @NonNull
  public final ImageFilterView user2;

  @NonNull
  public final ImageFilterView user3;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Takes the 25 views ordered by field name, matching the argument order the subclass passes from
   * its bindings array. Swapping two arguments of the same type, such as the ImageFilterViews,
   * would compile but bind the wrong view.
   */
  protected ActivityGameCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout appbarWrapper,
      FixCollapsingToolbarLayout collapsing, CoordinatorLayout coordinator, TextView follow,
      ImageView gameBg, TextView gameName, TextView gameRegion, ImageFilterView icon,
      ImageFilterView img, ImageFilterView invitation, ImageView ivBack, TextView master,
      ConstraintLayout masterWrapper, LinearLayout noticeOuter, LinearLayout noticeWrapper,
      View placeholder, SwipeRefreshLayout swiperefresh, TabLayout tablayout, TextView text,
      LinearLayout toolbar, ImageFilterView user1, ImageFilterView user2, ImageFilterView user3,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appbarWrapper = appbarWrapper;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.follow = follow;
    this.gameBg = gameBg;
    this.gameName = gameName;
    this.gameRegion = gameRegion;
    this.icon = icon;
    this.img = img;
    this.invitation = invitation;
    this.ivBack = ivBack;
    this.master = master;
    this.masterWrapper = masterWrapper;
    this.noticeOuter = noticeOuter;
    this.noticeWrapper = noticeWrapper;
    this.placeholder = placeholder;
    this.swiperefresh = swiperefresh;
    this.tablayout = tablayout;
    this.text = text;
    this.toolbar = toolbar;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityGameCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameCommunityBinding>inflateInternal(inflater, R.layout.activity_game_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params are applied and the caller
    // must attach the root itself.
    return ViewDataBinding.<ActivityGameCommunityBinding>inflateInternal(inflater, R.layout.activity_game_community, null, false, component);
  }

  public static ActivityGameCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the existing view by the activity_game_community layout id and
    // casts the result to this type.
    return (ActivityGameCommunityBinding)bind(component, view, R.layout.activity_game_community);
  }
}
