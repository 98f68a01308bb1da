/*
 * Defers a fragment's setup until it is both resumed and marked visible. onResume and
 * setUserVisibleHint both lead into lazyLoad, which runs init() at most once per instance. The
 * subclass supplies the layout id, and the inflated view is kept in fragment_view.
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates its layout at once but runs init() only once, the first time it is shown: resumed while
 * visible to the user (a pager tells its pages through setUserVisibleHint).
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    /**
     * Set before init() runs, so a call that re-enters lazyLoad from init() cannot start it a
     * second time; it stays true for the life of the instance.
     */
    private boolean isLazyLoad;
    /**
     * For subclasses to mark their data as loaded.
     */
    protected boolean isInitData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(getLayoutId(), container, false);
        return fragment_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed is only stored here; onResume reads
        // it later through getUserVisibleHint.
        if (isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isLazyLoad && getUserVisibleHint()) {
            isLazyLoad = true;
            init();
        }
    }

    /**
     * Whether init() has run.
     */
    protected boolean isLazyLoad() {
        return isLazyLoad;
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
