/*
 * Holds the views of the community category dialog: the close icon, the category column, the
 * recycler list and the outer wrapper. It also provides factories that inflate
 * dialog_community_tag or bind a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default. The component overloads call into ViewDataBinding, which builds the
 * concrete binding.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;

/**
 * Binding for dialog_community_tag: the category column beside the list of game communities.
 */
public abstract class DialogCommunityTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryWrapper;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * wrapper is the dialog's root view, so callers can use it where the whole dialog view is
   * needed.
   */
  @NonNull
  public final LinearLayout wrapper;

  protected DialogCommunityTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryWrapper,
      ImageView close,
      RecyclerView recyclerview,
      LinearLayout wrapper) {
    // The handles are final and assigned once, so a binding keeps the views it was made with for
    // its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryWrapper = categoryWrapper;
    this.close = close;
    this.recyclerview = recyclerview;
    this.wrapper = wrapper;
  }

  @NonNull
  public static DialogCommunityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is supplied when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the dialog view is returned
    // unattached inside the binding.
    return ViewDataBinding.<DialogCommunityTagBinding>inflateInternal(inflater, R.layout.dialog_community_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommunityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the dialog view is inflated standalone, which is how a view meant for a
    // dialog window is usually made.
    return ViewDataBinding.<DialogCommunityTagBinding>inflateInternal(inflater, R.layout.dialog_community_tag, null, false, component);
  }

  public static DialogCommunityTagBinding bind(@NonNull View view) {
    // This wraps a view that is already inflated. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommunityTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the framework builds for the view, and the result
    // is cast to this type.
    return (DialogCommunityTagBinding)bind(component, view, R.layout.dialog_community_tag);
  }
}
