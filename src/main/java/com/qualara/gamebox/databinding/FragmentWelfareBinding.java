/*
 * Holds direct references to the views of the fragment_welfare layout and one bindable value, a
 * WelfareResult.CBean, which getData exposes. Instances come from the static inflate or bind
 * methods, which pass R.layout.fragment_welfare to the library's inflateInternal or bind. setData
 * is abstract, so the concrete binding decides how the bean reaches the views.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.WelfareResult;

/**
 * View fields are final and non-null, and each is assigned exactly once in the constructor, in the
 * same order as its parameters.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyFanliBtn;

  @NonNull
  public final RecyclerView djqList;

  @NonNull
  public final TextView fanli;

  @NonNull
  public final TabLayout giftTab;

  @NonNull
  public final RecyclerView jianjieActivity;

  @NonNull
  public final RecyclerView jianjieGift;

  @NonNull
  public final TextView jianjieTvFuli;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space s2;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvRebateTitle;

  /**
   * Holds the last bean passed to setData, which may be null.
   */
  @Bindable
  protected WelfareResult.CBean mData;

  /**
   * _localFieldCount tells the superclass how many observable fields the concrete binding will
   * register.
   */
  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyFanliBtn, RecyclerView djqList, TextView fanli, TabLayout giftTab,
      RecyclerView jianjieActivity, RecyclerView jianjieGift, TextView jianjieTvFuli, Space s1,
      Space s2, TextView tvGiftTitle, TextView tvRebateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFanliBtn = applyFanliBtn;
    this.djqList = djqList;
    this.fanli = fanli;
    this.giftTab = giftTab;
    this.jianjieActivity = jianjieActivity;
    this.jianjieGift = jianjieGift;
    this.jianjieTvFuli = jianjieTvFuli;
    this.s1 = s1;
    this.s2 = s2;
    this.tvGiftTitle = tvGiftTitle;
    this.tvRebateTitle = tvRebateTitle;
  }

  public abstract void setData(@Nullable WelfareResult.CBean Data);

  @Nullable
  public WelfareResult.CBean getData() {
    return mData;
  }

  /**
   * Inflates fragment_welfare with the default component. When attachToRoot is false, the parent
   * only supplies layout parameters and the caller adds the root itself.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and the caller must
   * attach the returned root.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_welfare, so nothing new is inflated. The
   * library result is cast to this type.
   */
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }

}
