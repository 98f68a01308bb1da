/*
 * Declares the public face of the item_game_comment binding: the two views callers reach by id
 * (the replies RecyclerView and the likes TextView), the bindable data bean, and static factories
 * that inflate the layout or bind an existing view. Every factory ends in the library's
 * inflateInternal or bind with the item_game_comment layout id, and uses the default binding
 * component when the caller gives none. The subclass does the view lookup and copies the values.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GameDtailsCommentResult;

/**
 * Binding for item_game_comment, one player comment on a game: avatar, name, text, time, likes and the replies list.
 */
public abstract class ItemGameCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGood;

  /**
   * Only the subclass's setData writes this field, and getData returns it as it stands, which is
   * null until a bean is set.
   */
  @Bindable
  protected GameDtailsCommentResult.CBean.CommentsBean.ListsBean mData;

  /**
   * The local field count tells the base class how many observable slots to track, and the
   * subclass passes 1.
   */
  protected ItemGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      TextView tvGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvGood = tvGood;
  }

  public abstract void setData(@Nullable GameDtailsCommentResult.CBean.CommentsBean.ListsBean data);

  @Nullable
  public GameDtailsCommentResult.CBean.CommentsBean.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommentBinding>inflateInternal(inflater, R.layout.item_game_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout parameters from a root and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommentBinding>inflateInternal(inflater, R.layout.item_game_comment, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_game_comment layout.
   */
  public static ItemGameCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameCommentBinding)bind(component, view, R.layout.item_game_comment);
  }
}
