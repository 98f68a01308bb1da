/*
 * Base for fragments built on data binding. onCreateView inflates the layout from getLayoutId into
 * mBinding and stores its root as fragment_view, so BaseFragment.findViewById works. onViewCreated
 * then calls init, where subclasses wire up their views.
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A fragment whose view is the data-bound layout of its binding type T, reachable as mBinding from
 * init() on.
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseFragment {

    protected T mBinding;
    /**
     * For subclasses to mark their data as loaded.
     */
    protected boolean isLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        // Passing true would give the view a parent twice and fail.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        fragment_view = mBinding.getRoot();
        return fragment_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so init sees both mBinding and the created view ready.
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
