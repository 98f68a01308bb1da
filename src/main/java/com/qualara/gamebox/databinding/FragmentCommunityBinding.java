/*
 * Holds typed, final references to the views of the fragment_community layout, set once by a
 * subclass constructor that has already resolved them from the inflated tree. The static factories
 * either inflate R.layout.fragment_community or bind an existing view of it. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated component variants. Those
 * variants call ViewDataBinding's inflateInternal or bind with this layout id and cast the result
 * to this type.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

public abstract class FragmentCommunityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout community1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout community2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout community3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout community4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout community5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout communityWrapper;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView invitation;
    @NonNull
    public final android.widget.FrameLayout myCommunity;
    @NonNull
    public final android.widget.TextView search;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner wrapper;

    /**
     * _localFieldCount goes straight to the superclass. The view parameters are positional, so a
     * subclass must pass them in exactly this order or the fields get the wrong views.
     */
    protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout community1
        , androidx.constraintlayout.widget.ConstraintLayout community2
        , androidx.constraintlayout.widget.ConstraintLayout community3
        , androidx.constraintlayout.widget.ConstraintLayout community4
        , androidx.constraintlayout.widget.ConstraintLayout community5
        , androidx.constraintlayout.widget.ConstraintLayout communityWrapper
        , androidx.constraintlayout.utils.widget.ImageFilterView invitation
        , android.widget.FrameLayout myCommunity
        , android.widget.TextView search
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh
        , com.google.android.material.tabs.TabLayout tablayout
        , androidx.viewpager2.widget.ViewPager2 viewpager
        , com.bigkoo.convenientbanner.ConvenientBanner wrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.community1 = community1;
        this.community2 = community2;
        this.community3 = community3;
        this.community4 = community4;
        this.community5 = community5;
        this.communityWrapper = communityWrapper;
        this.invitation = invitation;
        this.myCommunity = myCommunity;
        this.search = search;
        this.swiperefresh = swiperefresh;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
        this.wrapper = wrapper;
    }



    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, the same as the two-argument variant
        // with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the layout is inflated standalone. The root
        // element's layout params are not resolved against any container.
        return ((FragmentCommunityBinding)androidx.databinding.ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component));
    }



    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // is used only to resolve layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    @Deprecated
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentCommunityBinding)androidx.databinding.ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of an inflated fragment_community layout,
        // since the bind call below names that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding's static bind is cast to this type.
        return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
    }

}
