/*
 * Provides typed access to the views of the post detail layout, with a nullable post data variable
 * held in mData for the layout's expressions. The final fields expose its views. The static
 * inflate and bind methods create or attach an instance for that one layout resource, and the
 * overloads without a component use the default DataBindingComponent. setData is abstract, so the
 * implementing class decides how the data reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.ui.post.PostDetailResult;
import com.qualara.gamebox.view.Navigation;

public abstract class PostDetailActivity2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvGood;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumComments;

  @NonNull
  public final TextView tvNumGood;

  @NonNull
  public final TextView tvSetGood;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View view;

  @Bindable
  protected PostDetailResult.CBean mData;

  /**
   * Receives each view already located in the inflated tree and stores it in its field;
   * _localFieldCount tells the base how many observable fields to track.
   */
  protected PostDetailActivity2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout bottom, ImageView ivUser, Navigation navigation,
      SwipeRefreshLayout refresh, RecyclerView rvComment, RecyclerView rvGood, RecyclerView rvPic,
      TextView tvComment, TextView tvContent, TextView tvNumComments, TextView tvNumGood,
      TextView tvSetGood, TextView tvShare, TextView tvTime, TextView tvTopic, TextView tvUsername,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottom = bottom;
    this.ivUser = ivUser;
    this.navigation = navigation;
    this.refresh = refresh;
    this.rvComment = rvComment;
    this.rvGood = rvGood;
    this.rvPic = rvPic;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvNumComments = tvNumComments;
    this.tvNumGood = tvNumGood;
    this.tvSetGood = tvSetGood;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTopic = tvTopic;
    this.tvUsername = tvUsername;
    this.view = view;
  }

  /**
   * getData returns whatever was last stored in mData, which is null before any value is set.
   */
  public abstract void setData(@Nullable PostDetailResult.CBean data);

  @Nullable
  public PostDetailResult.CBean getData() {
    return mData;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * safety.otherwise Data Binding Components should be included in any from
   * <code>dependencies</code> block from <code>app/build.gradle</code>
   *
   * @deprecated Use
   *             {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.post_detail_activity2 and returns its binding; the component arrives
    // untyped as Object.
    return ViewDataBinding.<PostDetailActivity2Binding>inflateInternal(inflater, R.layout.post_detail_activity2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * safety.otherwise Data Binding Components should be included in any from
   * `dependencies` block from `app/build.gradle`
   *
   * @deprecated Use
   *             {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostDetailActivity2Binding>inflateInternal(inflater, R.layout.post_detail_activity2, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from post_detail_activity2, using the default
   * component.
   */
  public static PostDetailActivity2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * safety.otherwise Data Binding Components should be included in any from
   * `dependencies` block from `app/build.gradle`
   *
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static PostDetailActivity2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (PostDetailActivity2Binding)bind(component, view, R.layout.post_detail_activity2);
  }
}
