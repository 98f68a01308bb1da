/*
 * Typed holder for community_invitation_item_layout. It keeps the eleven id-bearing views of the
 * row, including the image strip imagesWrapper and its imageCount label, in public final fields so
 * callers fill them directly. The level variable sits in mLevel; the subclass supplies setLevel
 * and turns the value into the vipImg badge on its next rebind. Static inflate and bind overloads
 * create or wrap the tree and return that subclass.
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
 * Binding for community_invitation_item_layout, one invitation in a community list; level shows the VIP badge.
 */
public abstract class CommunityInvitationItemLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the subclass's mapped array. All of
   * them are non-null because each has an id in the layout.
   */
  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final LinearLayout imagesWrapper;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipImg;

  /**
   * Starts null. getLevel returns it as set, and the subclass binds a null value as 0.
   */
  @Bindable
  protected Integer mLevel;

  /**
   * Parameters follow the alphabetical field order, not the layout's order. A field added here
   * must also be added to the subclass's super call at the same position.
   */
  protected CommunityInvitationItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment,
      TextView content,
      ImageView icon,
      TextView imageCount,
      LinearLayout imagesWrapper,
      TextView like,
      TextView name,
      TextView tag,
      TextView time,
      TextView title,
      ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.content = content;
    this.icon = icon;
    this.imageCount = imageCount;
    this.imagesWrapper = imagesWrapper;
    this.like = like;
    this.name = name;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.vipImg = vipImg;
  }

  /**
   * An implementation has to write mLevel and request a rebind, because getLevel reads the field
   * and nothing else updates vipImg.
   */
  public abstract void setLevel(@Nullable Integer level);

  @Nullable
  public Integer getLevel() {
    return mLevel;
  }

  /**
   * attachToRoot true adds the view to root. With false, root still shapes the layout parameters
   * while the caller attaches the view later, as list adapters usually do.
   */
  @NonNull
  public static CommunityInvitationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityInvitationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityInvitationItemLayoutBinding>inflateInternal(inflater, R.layout.community_invitation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityInvitationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityInvitationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach: the view is returned detached.
    return ViewDataBinding.<CommunityInvitationItemLayoutBinding>inflateInternal(inflater, R.layout.community_invitation_item_layout, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout without inflating it again.
   */
  public static CommunityInvitationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityInvitationItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup uses this layout id.
    return (CommunityInvitationItemLayoutBinding)bind(component, view, R.layout.community_invitation_item_layout);
  }
}
