/*
 * Typed holder for three views of the fragment_community_search_history layout: a clear TextView,
 * a RecyclerView and a top FrameLayout. It also provides static inflate and bind factories. The
 * short overloads pass DataBindingUtil's default component to the deprecated component variants,
 * which call ViewDataBinding's inflateInternal or bind with this layout id and cast the result.
 */
package com.qualara.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

public abstract class FragmentCommunitySearchHistoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView clear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.FrameLayout top;

    /**
     * A subclass supplies the three views in this parameter order, and each is stored once in a
     * final field.
     */
    protected FragmentCommunitySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView clear
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , android.widget.FrameLayout top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.recyclerview = recyclerview;
        this.top = top;
    }



    @NonNull
    public static FragmentCommunitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout standalone, without attaching
        // it anywhere.
        return ((FragmentCommunitySearchHistoryBinding)androidx.databinding.ViewDataBinding.<FragmentCommunitySearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_community_search_history, null, false, component));
    }



    @NonNull
    public static FragmentCommunitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only resolves layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    @Deprecated
    public static FragmentCommunitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentCommunitySearchHistoryBinding)androidx.databinding.ViewDataBinding.<FragmentCommunitySearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_community_search_history, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentCommunitySearchHistoryBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of an inflated
        // fragment_community_search_history layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunitySearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunitySearchHistoryBinding)bind(component, view, R.layout.fragment_community_search_history);
    }

}
