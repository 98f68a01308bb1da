/*
 * Exposes the nine views of the invitation layout as public final fields: a FrameLayout, an
 * EditText, a RichEditText, an ImageFilterView, an ImageView, a CardView, two TextViews and a
 * plain View. Static inflate and bind overloads without a component fetch DataBindingUtil's
 * default component. They delegate to deprecated variants, which hand R.layout.activity_invitation
 * to the ViewDataBinding helpers.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.elririx.richeditor.RichEditText;

public abstract class ActivityInvitationBinding extends ViewDataBinding {
  public final FrameLayout bottom;

  public final EditText etTitle;

  public final ImageFilterView icon;

  public final RichEditText richEdit;

  public final ImageView selectImage;

  public final TextView send;

  public final CardView tag;

  public final TextView text;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  public final View title;

  /**
   * The parameter order must match the order in which the subclass passes its located views;
   * several share a type, so a swap would still compile.
   */
  protected ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottom, EditText etTitle, ImageFilterView icon, RichEditText richEdit,
      ImageView selectImage, TextView send, CardView tag, TextView text, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.etTitle = etTitle;
    this.icon = icon;
    this.richEdit = richEdit;
    this.selectImage = selectImage;
    this.send = send;
    this.tag = tag;
    this.text = text;
    this.title = title;
  }

  public static ActivityInvitationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component);
  }

  public static ActivityInvitationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, null, false, component);
  }

  public static ActivityInvitationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding bind(View view, Object component) {
    // Returns the binding registered for activity_invitation; the cast assumes the view was
    // inflated from that layout.
    return (ActivityInvitationBinding)bind(component, view, R.layout.activity_invitation);
  }
}
