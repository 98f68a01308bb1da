/*
 * Base binding for the invitation detail layout. It exposes the layout's views as public final
 * fields, including an app bar, a WebView inside a NestedScrollView, a RecyclerView, and several
 * TextViews and ImageFilterViews. It also carries one bindable Integer, mLevel; subclasses must
 * supply setLevel, while getLevel reads the field directly. Static inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and delegate to deprecated
 * variants that pass R.layout.activity_invitation_detail to the ViewDataBinding helpers.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.qualara.gamebox.R;

public abstract class ActivityInvitationDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout appbarWrapper;

  public final TextView asc;

  public final ConstraintLayout bottom;

  public final TextView collect;

  public final TextView comment;

  public final TextView commentNum;

  public final TextView commentText;

  public final CoordinatorLayout coordinator;

  public final TextView desc;

  public final TextView follow;

  public final ImageFilterView icon;

  public final ImageFilterView img;

  public final ImageView ivBack;

  public final TextView like;

  public final ImageView menu;

  public final TextView name;

  public final RecyclerView recyclerview;

  public final LinearLayout tablayoutWrapper;

  public final TextView tag;

  public final TextView text;

  public final TextView time;

  public final TextView title;

  public final LinearLayout toolbar;

  public final ImageView vipImg;

  public final WebView webview;

  public final NestedScrollView webviewNest;

  @Bindable
  protected Integer mLevel;

  /**
   * Stores each view argument unchanged. The argument order must line up with this parameter list;
   * many parameters share the TextView type, so a swap would still compile.
   */
  protected ActivityInvitationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout appbarWrapper, TextView asc,
      ConstraintLayout bottom, TextView collect, TextView comment, TextView commentNum,
      TextView commentText, CoordinatorLayout coordinator, TextView desc, TextView follow,
      ImageFilterView icon, ImageFilterView img, ImageView ivBack, TextView like, ImageView menu,
      TextView name, RecyclerView recyclerview, LinearLayout tablayoutWrapper, TextView tag,
      TextView text, TextView time, TextView title, LinearLayout toolbar, ImageView vipImg,
      WebView webview, NestedScrollView webviewNest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appbarWrapper = appbarWrapper;
    this.asc = asc;
    this.bottom = bottom;
    this.collect = collect;
    this.comment = comment;
    this.commentNum = commentNum;
    this.commentText = commentText;
    this.coordinator = coordinator;
    this.desc = desc;
    this.follow = follow;
    this.icon = icon;
    this.img = img;
    this.ivBack = ivBack;
    this.like = like;
    this.menu = menu;
    this.name = name;
    this.recyclerview = recyclerview;
    this.tablayoutWrapper = tablayoutWrapper;
    this.tag = tag;
    this.text = text;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.vipImg = vipImg;
    this.webview = webview;
    this.webviewNest = webviewNest;
  }

  /**
   * Left to the concrete binding; outside callers change the level only through it, because mLevel
   * is protected.
   */
  public abstract void setLevel(Integer Level);

  /**
   * Returns the stored value as is, possibly null; no rebind or notification happens here.
   */
  public Integer getLevel() {
    return mLevel;
  }

  public static ActivityInvitationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityInvitationDetailBinding>inflateInternal(inflater, R.layout.activity_invitation_detail, root, attachToRoot, component);
  }

  public static ActivityInvitationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the view is created detached.
    return ViewDataBinding.<ActivityInvitationDetailBinding>inflateInternal(inflater, R.layout.activity_invitation_detail, null, false, component);
  }

  public static ActivityInvitationDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationDetailBinding bind(View view,
      Object component) {
    // Casts the binding registered for activity_invitation_detail; a view from another layout
    // would not yield this type.
    return (ActivityInvitationDetailBinding)bind(component, view, R.layout.activity_invitation_detail);
  }
}
