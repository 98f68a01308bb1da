/*
 * Feeds a list of fragments to a ViewPager, with optional page titles taken from a parallel list.
 * The page count is the list size, and getItem returns the fragment at that index. Both lists are
 * held by reference.
 */
package com.qualara.gamebox.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> mBeans;
    private List<String> mStrings;

    public CommonFragmentAdapter( FragmentManager fm , List<T> mBeans ) {
        super( fm );
        this.mBeans = mBeans;
    }

    /**
     * Titles are matched by index, so mStrings needs at least as many entries as mBeans.
     */
    public CommonFragmentAdapter( FragmentManager fm , List<T> mBeans , List<String> mStrings ) {
        super( fm );
        this.mBeans = mBeans;
        this.mStrings = mStrings;
    }

    @Override
    public Fragment getItem( int position ) {
        return mBeans.get( position );
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }


    @Override
    public CharSequence getPageTitle( int position ) {
        if( mStrings != null ) {
            return mStrings.get( position );
        }
        // Without titles, defers to the base adapter's default.
        return super.getPageTitle( position );
    }
}
