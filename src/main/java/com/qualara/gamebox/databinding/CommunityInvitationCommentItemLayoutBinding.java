/*
 * Typed holder for community_invitation_comment_item_layout. The constructor receives the ten
 * id-bearing views, already mapped by the subclass, and keeps them in public final fields so
 * callers set text, images and listeners on them directly. The single data variable, level, lives
 * in mLevel. Its setter is left to the subclass, which also schedules the rebind that passes level
 * to vipImg, while getLevel only reads the field. Static inflate and bind overloads build or wrap
 * the tree and return the subclass instance.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

/**
 * Binding for community_invitation_comment_item_layout, one comment under an invitation; level shows the VIP badge.
 */
public abstract class CommunityInvitationCommentItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor from the mapped bindings array. Because
   * every view carries an id in the layout, none of them is null.
   */
  @NonNull
  public final TextView comment;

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
  public final LinearLayout replys;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vipImg;

  /**
   * Null until setLevel runs. At bind time the subclass unboxes a null level to 0.
   */
  @Bindable
  protected Integer mLevel;

  /**
   * Views arrive in the same order as the fields, which is alphabetical, not the layout's order.
   * The subclass picks each one by its slot in the mapped array.
   */
  protected CommunityInvitationCommentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment,
      TextView content,
      ImageView icon,
      TextView like,
      ImageView menu,
      TextView name,
      LinearLayout replys,
      TextView tag,
      TextView time,
      ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.content = content;
    this.icon = icon;
    this.like = like;
    this.menu = menu;
    this.name = name;
    this.replys = replys;
    this.tag = tag;
    this.time = time;
    this.vipImg = vipImg;
  }

  /**
   * Implementations must store the value in mLevel, because getLevel reads only that field.
   */
  public abstract void setLevel(@Nullable Integer level);

  @Nullable
  public Integer getLevel() {
    return mLevel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the view
   * itself later.
   */
  @NonNull
  public static CommunityInvitationCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityInvitationCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityInvitationCommentItemLayoutBinding>inflateInternal(inflater, R.layout.community_invitation_comment_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityInvitationCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityInvitationCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached with default layout
    // parameters.
    return ViewDataBinding.<CommunityInvitationCommentItemLayoutBinding>inflateInternal(inflater, R.layout.community_invitation_comment_item_layout, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, for example a list row being reused.
   */
  public static CommunityInvitationCommentItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityInvitationCommentItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityInvitationCommentItemLayoutBinding)bind(component, view, R.layout.community_invitation_comment_item_layout);
  }
}
