/*
 * Declares the reply input's two views, a dispatch text view and an edit field, along with
 * factories that inflate dialog_invitation_reply or bind a view already made from it. Each
 * overload without a component uses DataBindingUtil's default component and forwards it to the
 * component overload. That overload calls ViewDataBinding with this layout's id.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

/**
 * Binding for dialog_invitation_reply: the reply input and its send button.
 */
public abstract class DialogInvitationReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView dispatch;

  /**
   * edit is an EditText, so callers read the typed reply from it rather than from a bound
   * variable.
   */
  @NonNull
  public final EditText edit;

  protected DialogInvitationReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dispatch,
      EditText edit) {
    // Both handles are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.dispatch = dispatch;
    this.edit = edit;
  }

  @NonNull
  public static DialogInvitationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is supplied when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the input view is added to root, and the binding for the input is
    // returned either way.
    return ViewDataBinding.<DialogInvitationReplyBinding>inflateInternal(inflater, R.layout.dialog_invitation_reply, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The input is inflated with no parent and left detached for the caller to place.
    return ViewDataBinding.<DialogInvitationReplyBinding>inflateInternal(inflater, R.layout.dialog_invitation_reply, null, false, component);
  }

  public static DialogInvitationReplyBinding bind(@NonNull View view) {
    // This binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the framework builds for the view, and the result is
    // cast to this type.
    return (DialogInvitationReplyBinding)bind(component, view, R.layout.dialog_invitation_reply);
  }
}
