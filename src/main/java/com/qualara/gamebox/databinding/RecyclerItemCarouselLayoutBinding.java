/*
 * Wraps recycler_item_carousel_layout, exposing its ConvenientBanner as a final field so callers
 * can configure it without searching for the view. Static inflate overloads create the layout, and
 * bind overloads wrap an already inflated root. Each short form substitutes DataBindingUtil's
 * default component and forwards to the form that takes a component. That form hands the layout id
 * to inflateInternal or bind.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualara.gamebox.R;

public abstract class RecyclerItemCarouselLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner carousel;

  /**
   * The banner reference is fixed at construction; _localFieldCount is how many observed fields
   * the subclass tracks.
   */
  protected RecyclerItemCarouselLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConvenientBanner carousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
  }

  /**
   * attachToRoot decides whether the new view is added to root or only takes layout parameters
   * from it.
   */
  @NonNull
  public static RecyclerItemCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemCarouselLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_carousel_layout, root, attachToRoot, component);
  }

  /**
   * The result is not attached to any parent.
   */
  @NonNull
  public static RecyclerItemCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemCarouselLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_carousel_layout, null, false, component);
  }

  /**
   * The view must be the root of recycler_item_carousel_layout; the layout id selects the binding
   * that is built.
   */
  public static RecyclerItemCarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCarouselLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed in is this class's own layout.
    return (RecyclerItemCarouselLayoutBinding)bind(component, view, R.layout.recycler_item_carousel_layout);
  }
}
