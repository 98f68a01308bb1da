/*
 * Exposes the views of activity_safe as final typed fields so callers reach them without
 * findViewById: the navigation bar, the user image, and the rows and text views of the page. The
 * protected constructor fills the fields once from views a subclass has located. The static
 * inflate and bind overloads all route to ViewDataBinding helpers with R.layout.activity_safe,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

/**
 * Binding for activity_safe, the account safety page: avatar, user name, nickname, phone, identity and password rows.
 */
public abstract class ActivitySafeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RelativeLayout rlBind;

  @NonNull
  public final RelativeLayout rlIdentity;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must match each
   * view to its slot; ActivitySafeBindingImpl passes bindings[2] as ivUser and bindings[3] as
   * tvUsername.
   */
  protected ActivitySafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUser,
      Navigation navigation,
      RelativeLayout rlBind,
      RelativeLayout rlIdentity,
      RelativeLayout rlNickname,
      RelativeLayout rlPassword,
      TextView tvIdentify,
      TextView tvNickname,
      TextView tvPhone,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.navigation = navigation;
    this.rlBind = rlBind;
    this.rlIdentity = rlIdentity;
    this.rlNickname = rlNickname;
    this.rlPassword = rlPassword;
    this.tvIdentify = tvIdentify;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached and without parent layout
    // params; the caller attaches it, for example with setContentView.
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, null, false, component);
  }

  public static ActivitySafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so view should be the root of an
    // activity_safe layout.
    return (ActivitySafeBinding)bind(component, view, R.layout.activity_safe);
  }
}
