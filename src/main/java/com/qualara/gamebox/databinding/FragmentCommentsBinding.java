/*
 * Holds the views of fragment_comments and a bindable GameDtailsCommentResult.CBean named data
 * that the layout's expressions read. The constructor stores the nineteen views passed by the
 * concrete subclass into final fields. setData is left abstract, so the subclass decides how a new
 * value is stored and rebound, while getData simply returns mData. Instances come from the inflate
 * overloads, which add DataBindingUtil.getDefaultComponent() when none is given and pass
 * R.layout.fragment_comments to inflateInternal, or from bind for a view already inflated from
 * that layout.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GameDtailsCommentResult;

/**
 * Binding for fragment_comments: the score summary, the strategy list (hidden while data.datanews.gl is empty) and the player comments.
 */
public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentComments;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llS1;

  @NonNull
  public final LinearLayout llS2;

  @NonNull
  public final LinearLayout llS3;

  @NonNull
  public final LinearLayout llS4;

  @NonNull
  public final LinearLayout llS5;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final ProgressBar pb4;

  @NonNull
  public final ProgressBar pb5;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView scoreNumber;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView strategyList;

  @NonNull
  public final TextView tvScoreSup;

  @Bindable
  protected GameDtailsCommentResult.CBean mData;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass passing them
   * by position must keep that order; swapping two of the same type, such as pb1 and pb2, would
   * compile and bind the wrong view.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentComments,
      TextView gameScore,
      TextView gamename,
      ImageView ivLine,
      LinearLayout llS1,
      LinearLayout llS2,
      LinearLayout llS3,
      LinearLayout llS4,
      LinearLayout llS5,
      ProgressBar pb1,
      ProgressBar pb2,
      ProgressBar pb3,
      ProgressBar pb4,
      ProgressBar pb5,
      AppCompatRatingBar ratingbar,
      TextView scoreNumber,
      NestedScrollView scrollView,
      RecyclerView strategyList,
      TextView tvScoreSup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentComments = fragmentComments;
    this.gameScore = gameScore;
    this.gamename = gamename;
    this.ivLine = ivLine;
    this.llS1 = llS1;
    this.llS2 = llS2;
    this.llS3 = llS3;
    this.llS4 = llS4;
    this.llS5 = llS5;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.pb4 = pb4;
    this.pb5 = pb5;
    this.ratingbar = ratingbar;
    this.scoreNumber = scoreNumber;
    this.scrollView = scrollView;
    this.strategyList = strategyList;
    this.tvScoreSup = tvScoreSup;
  }

  /**
   * Abstract, so whether getData reflects the new value right away and when the layout is rebound
   * depend on the implementing subclass.
   */
  public abstract void setData(@Nullable GameDtailsCommentResult.CBean data);

  @Nullable
  public GameDtailsCommentResult.CBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so LayoutInflater does not apply the root's XML
    // layout parameters.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_comments on an existing view; the view must come from that
    // layout for the cast to hold.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
