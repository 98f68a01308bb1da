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

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.AllGameResult;

import java.util.List;

/**
 * Binding for the ranking header that shows the top three games; each slot has an image, a name, a
 * type label and a container layout.
 */
public abstract class LayoutRankTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame1;

  @NonNull
  public final ImageView ivGame2;

  @NonNull
  public final ImageView ivGame3;

  @NonNull
  public final LinearLayout llGame1;

  @NonNull
  public final LinearLayout llGame2;

  @NonNull
  public final LinearLayout llGame3;

  @NonNull
  public final TextView tvGame1;

  @NonNull
  public final TextView tvGame2;

  @NonNull
  public final TextView tvGame3;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Up to three entries are read, by index 0, 1 and 2; slot N shows entry N-1.
   */
  @Bindable
  protected List<AllGameResult.ListsBean> mGameList;

  /**
   * Chooses the label on each slot's action text; null is treated as false.
   */
  @Bindable
  protected Boolean mIsH5;

  protected LayoutRankTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame1, ImageView ivGame2, ImageView ivGame3, LinearLayout llGame1,
      LinearLayout llGame2, LinearLayout llGame3, TextView tvGame1, TextView tvGame2,
      TextView tvGame3, TextView tvType1, TextView tvType2, TextView tvType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame1 = ivGame1;
    this.ivGame2 = ivGame2;
    this.ivGame3 = ivGame3;
    this.llGame1 = llGame1;
    this.llGame2 = llGame2;
    this.llGame3 = llGame3;
    this.tvGame1 = tvGame1;
    this.tvGame2 = tvGame2;
    this.tvGame3 = tvGame3;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  /**
   * Stores the list and schedules a rebind; the views update on the next pending-bindings pass,
   * not inside this call.
   */
  public abstract void setGameList(@Nullable List<AllGameResult.ListsBean> gameList);

  @Nullable
  public List<AllGameResult.ListsBean> getGameList() {
    return mGameList;
  }

  /**
   * Null counts as false, so the action text falls back to the download label.
   */
  public abstract void setIsH5(@Nullable Boolean isH5);

  public Boolean getIsH5() {
    return mIsH5;
  }

  @NonNull
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any binding adapters it supplies apply here too.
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
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the same layout resource as every other factory in this class; attachToRoot follows
    // the usual LayoutInflater rules.
    return ViewDataBinding.<LayoutRankTopBinding>inflateInternal(inflater, R.layout.layout_rank_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutRankTopBinding>inflateInternal(inflater, R.layout.layout_rank_top, null, false, component);
  }

  public static LayoutRankTopBinding bind(@NonNull View view) {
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
  public static LayoutRankTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast and binding lookup fail.
    return (LayoutRankTopBinding)bind(component, view, R.layout.layout_rank_top);
  }
}
