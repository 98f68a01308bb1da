/*
 * Holds the views of the gold screen layout, an EditText, a Navigation and three TextViews, plus
 * two bindable strings, gold and game. Callers write the strings through the abstract setters,
 * which a subclass implements, and read them back through the getters, which only return the
 * stored fields. The static inflate and bind methods create a binding for activity_gold or attach
 * one to an existing tree.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

public abstract class ActivityGoldBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Both strings are nullable and start as null by Java default.
   */
  @Bindable
  protected String mGold;

  @Bindable
  protected String mGame;

  protected ActivityGoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, Navigation navigation, TextView tvGame, TextView tvNumber, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.navigation = navigation;
    this.tvGame = tvGame;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Abstract so the implementing class decides how a new value reaches the views; writing mGold
   * directly would bypass that.
   */
  public abstract void setGold(@Nullable String gold);

  @Nullable
  public String getGold() {
    return mGold;
  }

  public abstract void setGame(@Nullable String game);

  @Nullable
  public String getGame() {
    return mGame;
  }

  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldBinding>inflateInternal(inflater, R.layout.activity_gold, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldBinding>inflateInternal(inflater, R.layout.activity_gold, null, false, component);
  }

  public static ActivityGoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldBinding bind(@NonNull View view, @Nullable Object component) {
    // For a tree already inflated from activity_gold; unlike the inflate methods this result is
    // not annotated non-null.
    return (ActivityGoldBinding)bind(component, view, R.layout.activity_gold);
  }
}
