/*
 * Typed binding for common_carousel_layout: it exposes the image view and holds one Carousel
 * variable, mData, for the subclass to render. setData is left abstract so the subclass can record
 * the value and schedule a rebind, while getData just returns the last value stored, which is null
 * until one is set. The inflate and bind overloads route to ViewDataBinding helpers with
 * R.layout.common_carousel_layout, supplying DataBindingUtil.getDefaultComponent() when none is
 * given.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.Carousel;

/**
 * Binding for common_carousel_layout, one carousel page; data.slide_pic is loaded into image.
 */
public abstract class CommonCarouselLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView image;

  /**
   * Protected so the subclass writes it directly in setData and reads it back in executeBindings.
   */
  @Bindable
  protected Carousel mData;

  /**
   * Only image is passed in; mData starts null and is set later through setData.
   */
  protected CommonCarouselLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setData(@Nullable Carousel data);

  @Nullable
  public Carousel getData() {
    return mData;
  }

  @NonNull
  public static CommonCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonCarouselLayoutBinding>inflateInternal(inflater, R.layout.common_carousel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonCarouselLayoutBinding>inflateInternal(inflater, R.layout.common_carousel_layout, null, false, component);
  }

  public static CommonCarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCarouselLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be a common_carousel_layout root, since this id picks the binding class.
    return (CommonCarouselLayoutBinding)bind(component, view, R.layout.common_carousel_layout);
  }
}
