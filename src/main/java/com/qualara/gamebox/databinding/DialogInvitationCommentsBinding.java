/*
 * Offers typed handles to the replies sheet: the close icon, the comment text, the recycler of
 * replies, the title and the ConstraintLayout wrapper. It also offers factories for inflating
 * dialog_invitation_comments or binding an existing view to it. The component-less overloads pass
 * DataBindingUtil's default component to the component overloads. Those overloads hand the layout
 * id to ViewDataBinding, which makes the concrete binding.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;

/**
 * Binding for dialog_invitation_comments, the sheet of replies to one comment.
 */
public abstract class DialogInvitationCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * wrapper is the sheet's root ConstraintLayout, so it can be used wherever the whole sheet view
   * is needed.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  protected DialogInvitationCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      TextView commentText,
      RecyclerView recyclerview,
      TextView title,
      ConstraintLayout wrapper) {
    // All five handles are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.commentText = commentText;
    this.recyclerview = recyclerview;
    this.title = title;
    this.wrapper = wrapper;
  }

  @NonNull
  public static DialogInvitationCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the caller supplies no component, DataBindingUtil's default is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout params, and the sheet stays detached.
    return ViewDataBinding.<DialogInvitationCommentsBinding>inflateInternal(inflater, R.layout.dialog_invitation_comments, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitationCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The sheet is inflated with no parent. Attaching it, for example to a dialog, is left to the
    // caller.
    return ViewDataBinding.<DialogInvitationCommentsBinding>inflateInternal(inflater, R.layout.dialog_invitation_comments, null, false, component);
  }

  public static DialogInvitationCommentsBinding bind(@NonNull View view) {
    // This binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, and the cast narrows the result to this type.
    return (DialogInvitationCommentsBinding)bind(component, view, R.layout.dialog_invitation_comments);
  }
}
