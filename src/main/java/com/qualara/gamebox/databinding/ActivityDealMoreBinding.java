/*
 * Gives typed access to the two views of the activity_deal_more layout, a Navigation bar and a
 * RecyclerView. Callers get an instance in one of two ways: they inflate the layout through one of
 * the inflate overloads, or they wrap an already inflated view with bind. Both routes end in
 * ViewDataBinding's own inflate and bind helpers, keyed by this layout's id.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

public abstract class ActivityDealMoreBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  /**
   * Protected, so only a concrete subclass builds it. The two views arrive already resolved, and
   * the local field count goes straight to ViewDataBinding.
   */
  protected ActivityDealMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
  }

  /**
   * Passes DataBindingUtil's default component, so this overload and the four-argument one behave
   * the same when no component has been set.
   */
  @NonNull
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDealMoreBinding>inflateInternal(inflater, R.layout.activity_deal_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityDealMoreBinding>inflateInternal(inflater, R.layout.activity_deal_more, null, false, component);
  }

  public static ActivityDealMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_deal_more layout id and casts the result to this type.
    return (ActivityDealMoreBinding)bind(component, view, R.layout.activity_deal_more);
  }
}
