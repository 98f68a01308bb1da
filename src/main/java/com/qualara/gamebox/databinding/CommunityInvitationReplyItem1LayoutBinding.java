/*
 * Typed holder for community_invitation_reply_item_1_layout. It keeps seven id-bearing views, the
 * reply row's views and a menu ImageView, in public final fields that callers fill directly. The
 * level variable lives in mLevel; the subclass provides setLevel and updates vipImg when it
 * rebinds. Static inflate overloads build a new tree and bind overloads wrap an existing one, both
 * returning the subclass instance.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

/**
 * Binding for community_invitation_reply_item_1_layout, one reply row of the replies sheet; level shows the VIP badge.
 */
public abstract class CommunityInvitationReplyItem1LayoutBinding extends ViewDataBinding {
  /**
   * The constructor fills each field once from the mapped array. Every one has a layout id, so
   * none is null.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView vipImg;

  /**
   * Null until setLevel runs; a null level is bound as 0.
   */
  @Bindable
  protected Integer mLevel;

  /**
   * Parameters are in alphabetical field order. The subclass must pass each view from its matching
   * slot, so adding a view means changing both sides.
   */
  protected CommunityInvitationReplyItem1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content,
      ImageView icon,
      TextView like,
      ImageView menu,
      TextView name,
      TextView tag,
      ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.like = like;
    this.menu = menu;
    this.name = name;
    this.tag = tag;
    this.vipImg = vipImg;
  }

  /**
   * Must write mLevel and request a rebind; getLevel reads only mLevel.
   */
  public abstract void setLevel(@Nullable Integer level);

  @Nullable
  public Integer getLevel() {
    return mLevel;
  }

  /**
   * root provides the layout parameters. With attachToRoot true the view is added to root
   * immediately; with false the caller adds it later.
   */
  @NonNull
  public static CommunityInvitationReplyItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityInvitationReplyItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityInvitationReplyItem1LayoutBinding>inflateInternal(inflater, R.layout.community_invitation_reply_item_1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityInvitationReplyItem1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityInvitationReplyItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view is inflated detached.
    return ViewDataBinding.<CommunityInvitationReplyItem1LayoutBinding>inflateInternal(inflater, R.layout.community_invitation_reply_item_1_layout, null, false, component);
  }

  /**
   * Wraps a tree already inflated from community_invitation_reply_item_1_layout.
   */
  public static CommunityInvitationReplyItem1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityInvitationReplyItem1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding is looked up by this layout id.
    return (CommunityInvitationReplyItem1LayoutBinding)bind(component, view, R.layout.community_invitation_reply_item_1_layout);
  }
}
