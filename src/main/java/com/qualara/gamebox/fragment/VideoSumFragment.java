/*
 * Hosts two video pages in a ViewPager, switched by two text tabs whose colors mark the current
 * page. The first page is VideoFragment and the second VideoFootFragment. Reaching the second
 * requires login: tapping its tab while logged out opens login without moving, while swiping to it
 * still moves but also opens login. The outer visibility hint is forwarded to VideoFragment only
 * while it is the current page.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualara.gamebox.R;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.ui.video.VideoFootFragment;
import com.qualara.gamebox.ui.video.VideoFragment;
import com.qualara.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class VideoSumFragment extends BaseLazyLoadFragment {
    /**
     * Tab labels; the one for the current page is drawn white and the other gray.
     */
    private TextView text1, text2;
    private List<Fragment> mFragment = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private VideoFragment videoFragment;

    @Override
    protected void init() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        text1 = (TextView) findViewById(R.id.text1);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
                text1.setTextColor(Color.parseColor("#ffffff"));
                text2.setTextColor(Color.parseColor("#b6b6b6"));
            }
        });
        text2 = (TextView) findViewById(R.id.text2);
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out taps leave the pager and colors unchanged and only open login.
                if (!MyApplication.isLogined) {
                    Intent intent = new Intent(getAttachActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    viewPager.setCurrentItem(1);
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                }

            }
        });

        videoFragment = new VideoFragment();
        mFragment.add(videoFragment);
        mFragment.add(new VideoFootFragment());
        // The adapter returns the same instances held in mFragment, so positions 0 and 1 always
        // map to videoFragment and the foot fragment.
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    text1.setTextColor(Color.parseColor("#ffffff"));
                    text2.setTextColor(Color.parseColor("#b6b6b6"));
                }
                if (i == 1) {
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                    // The page has already switched when this runs, so a logged-out user sees page
                    // 1 behind the login screen.
                    if (!MyApplication.isLogined) {
                        Intent intent = new Intent(getAttachActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        setViewFitsSystemWindows(viewPager);
        setViewFitsSystemWindows(findViewById(R.id.re_top));

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before init has built the child fragments, in which case there is
        // nothing to forward.
        if (videoFragment == null) return;
        if (isVisibleToUser){
            // VideoFragment is told it is visible only when this fragment is visible and the pager
            // shows page 0; hiding this fragment always hides it.
            videoFragment.setUserVisibleHint(viewPager.getCurrentItem() == 0);
        }else {
            videoFragment.setUserVisibleHint(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_sum;
    }
}
