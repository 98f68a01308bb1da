/*
 * Typed holder for three views of the fragment_community_search_record layout: a line View, a
 * TabLayout and a ViewPager2. It also provides static inflate and bind factories. The short
 * overloads pass DataBindingUtil's default component to the deprecated component variants, which
 * call ViewDataBinding's inflateInternal or bind with this layout id and cast the result.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

public abstract class FragmentCommunitySearchRecordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View line;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;

    /**
     * A subclass supplies the three views in this parameter order, and each is stored once in a
     * final field.
     */
    protected FragmentCommunitySearchRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View line
        , com.google.android.material.tabs.TabLayout tablayout
        , androidx.viewpager2.widget.ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }



    @NonNull
    public static FragmentCommunitySearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunitySearchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout standalone, without attaching
        // it anywhere.
        return ((FragmentCommunitySearchRecordBinding)androidx.databinding.ViewDataBinding.<FragmentCommunitySearchRecordBinding>inflateInternal(inflater, R.layout.fragment_community_search_record, null, false, component));
    }



    @NonNull
    public static FragmentCommunitySearchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only resolves layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    @Deprecated
    public static FragmentCommunitySearchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentCommunitySearchRecordBinding)androidx.databinding.ViewDataBinding.<FragmentCommunitySearchRecordBinding>inflateInternal(inflater, R.layout.fragment_community_search_record, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentCommunitySearchRecordBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of an inflated
        // fragment_community_search_record layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunitySearchRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunitySearchRecordBinding)bind(component, view, R.layout.fragment_community_search_record);
    }

}
