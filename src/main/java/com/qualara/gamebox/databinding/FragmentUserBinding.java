/*
 * Holds direct references to the views of the fragment_user layout, plus two bindable values: a
 * click listener and a UserInfo. Callers get an instance from one of the static inflate or bind
 * methods, which all pass R.layout.fragment_user to the library's inflateInternal or bind. Both
 * setters are abstract, so the concrete binding can record which parts of the layout need
 * refreshing. The getters just return the stored fields.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.UserInfo;

/**
 * Every view field is final and non-null and is assigned once in the constructor, so callers can
 * use these views right after inflation without any id lookups.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActivity;

  @NonNull
  public final TextView btnBills;

  @NonNull
  public final TextView btnCoupon;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnGift;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnLottery;

  @NonNull
  public final TextView btnMall;

  @NonNull
  public final TextView btnProblem;

  @NonNull
  public final TextView btnRecycle;

  @NonNull
  public final TextView btnSafety;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final TextView btnTaskTry;

  @NonNull
  public final TextView btnTrade;

  @NonNull
  public final TextView btnTransfer;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clPtb;

  @NonNull
  public final FrameLayout cvUser;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView llGame;

  @NonNull
  public final TextView llRebate;

  @NonNull
  public final TextView llTask;

  @NonNull
  public final TextView split;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView vipImg;

  /**
   * Holds the last listener passed to setListener. The getter returns it unchanged, and the
   * concrete binding attaches it to the clickable views on its next binding pass.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Holds the last UserInfo passed to setData, which may be null. getData reads it back.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * Receives the views already found in the inflated hierarchy, in exactly this parameter order.
   * It also takes the number of observable fields the subclass tracks, which the superclass uses
   * for its observer registrations.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnActivity, TextView btnBills, TextView btnCoupon, TextView btnDownload,
      TextView btnGift, TextView btnInvite, TextView btnLottery, TextView btnMall,
      TextView btnProblem, TextView btnRecycle, TextView btnSafety, TextView btnService,
      TextView btnTaskTry, TextView btnTrade, TextView btnTransfer, ConstraintLayout clGold,
      ConstraintLayout clPtb, FrameLayout cvUser, ImageView ivMessage, ImageView ivSetting,
      ImageView ivUser, ImageView ivVip, TextView llGame, TextView llRebate, TextView llTask,
      TextView split, TextView tv1, TextView tv11, TextView tv2, TextView tvCare, TextView tvFans,
      TextView tvNickname, ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivity = btnActivity;
    this.btnBills = btnBills;
    this.btnCoupon = btnCoupon;
    this.btnDownload = btnDownload;
    this.btnGift = btnGift;
    this.btnInvite = btnInvite;
    this.btnLottery = btnLottery;
    this.btnMall = btnMall;
    this.btnProblem = btnProblem;
    this.btnRecycle = btnRecycle;
    this.btnSafety = btnSafety;
    this.btnService = btnService;
    this.btnTaskTry = btnTaskTry;
    this.btnTrade = btnTrade;
    this.btnTransfer = btnTransfer;
    this.clGold = clGold;
    this.clPtb = clPtb;
    this.cvUser = cvUser;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.ivUser = ivUser;
    this.ivVip = ivVip;
    this.llGame = llGame;
    this.llRebate = llRebate;
    this.llTask = llTask;
    this.split = split;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tvCare = tvCare;
    this.tvFans = tvFans;
    this.tvNickname = tvNickname;
    this.vipImg = vipImg;
  }

  /**
   * The implementation stores the listener and schedules a rebind instead of touching the views
   * directly.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable UserInfo Data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  /**
   * Inflates fragment_user with the default binding component. attachToRoot decides whether the
   * new root is added to the given parent.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from fragment_user instead of inflating a new one.
   */
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }

}
