/*
 * Declares the typed view holder for the home collection card: three child views fixed at
 * construction and one bindable Collection value. Callers get an instance from inflate, which
 * builds R.layout.layout_home_collection, or from bind, which wraps a view already inflated from
 * that layout. Both go through the data binding library with the default binding component unless
 * one is passed. setData is abstract, so the subclass decides how a new value marks state dirty
 * and schedules a rebind.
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
import com.qualara.gamebox.domain.MainDataResult;

/**
 * Binding for layout_home_collection, a collection card on the home page; a click opens the collection through data.onClick.
 */
public abstract class LayoutHomeCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setData; getData returns it as stored and gives null until a
   * value is set.
   */
  @Bindable
  protected MainDataResult.Collection mData;

  protected LayoutHomeCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView describe,
      ImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describe = describe;
    this.image = image;
    this.title = title;
  }

  public abstract void setData(@Nullable MainDataResult.Collection data);

  @Nullable
  public MainDataResult.Collection getData() {
    return mData;
  }

  @NonNull
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeCollectionBinding>inflateInternal(inflater, R.layout.layout_home_collection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the card gets no parent layout parameters until it is added
    // to a container.
    return ViewDataBinding.<LayoutHomeCollectionBinding>inflateInternal(inflater, R.layout.layout_home_collection, null, false, component);
  }

  public static LayoutHomeCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class that matches view; the cast then
    // narrows the result to this type.
    return (LayoutHomeCollectionBinding)bind(component, view, R.layout.layout_home_collection);
  }
}
