/*
 * Holds typed references to the views of the activity_forget_pwd layout, along with the bound
 * ForgetPwdActivity.DataBean. The views are four EditTexts, a CountdownView, a Button, a
 * LinearLayout row and a Navigation bar. The concrete subclass implements setData and keeps the
 * text fields and the bean in sync. This class only exposes the views and the bean, and offers the
 * inflate and bind entry points, which route to ViewDataBinding with this layout's id.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.ui.ForgetPwdActivity;
import com.qualara.gamebox.view.CountdownView;
import com.qualara.gamebox.view.Navigation;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CountdownView btnVerify;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final Navigation navigation;

  /**
   * Bean currently bound to the form. It is null until setData is called, and getData simply
   * returns it.
   */
  @Bindable
  protected ForgetPwdActivity.DataBean mData;

  /**
   * Receives the eight views that the subclass has already pulled out of its bindings array.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, CountdownView btnVerify, EditText etPassword, EditText etPasswordConfirm,
      EditText etUsername, EditText etVerify, LinearLayout llCode, Navigation navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnVerify = btnVerify;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
    this.etVerify = etVerify;
    this.llCode = llCode;
    this.navigation = navigation;
  }

  /**
   * The subclass implements this by storing the bean, marking it dirty and scheduling a rebind, so
   * the text fields then show the bean's values.
   */
  public abstract void setData(@Nullable ForgetPwdActivity.DataBean data);

  @Nullable
  public ForgetPwdActivity.DataBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both explicit-component overloads are marked deprecated. The non-deprecated ones reach this
    // same path with the default component.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_forget_pwd layout id and casts the result to this type.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
