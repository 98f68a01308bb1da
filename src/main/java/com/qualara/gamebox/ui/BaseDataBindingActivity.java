/*
 * onCreate inflates the subclass's layout through DataBindingUtil, sets it as the content and
 * keeps the binding in mBinding, then calls init(). A subclass therefore builds its screen in
 * init() instead of overriding onCreate.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose content is the data-bound layout of its binding type T, reachable as mBinding
 * from init() on.
 */
public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    public T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        init();
    }

    public T getMBinding() {
        return mBinding;
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
