/*
 * Hosts two video tabs, a recommended feed and a viewing history, in a ViewPager linked to a
 * TabLayout, under a black status bar with a back button that closes the screen.
 */
package com.qualara.gamebox.ui.video;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity {


    private ViewPager vp;
    private TabLayout tab;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        // SOFT_INPUT_ADJUST_NOTHING keeps the layout from resizing or panning when the keyboard
        // opens.
        ImmersionBar.with(this).statusBarColor(R.color.colorBlack).statusBarDarkFont(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING).init();
        vp = findViewById(R.id.vp_content);
        tab = findViewById(R.id.tab);

        fragments.add(new VideoFragment());
        fragments.add(new VideoFootFragment());


        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // setupWithViewPager builds one tab per adapter page, so tabs 0 and 1 exist only because
        // two fragments were added. The labels are set afterwards because the adapter supplies no
        // page titles.
        tab.setupWithViewPager(vp);
        tab.getTabAt(0).setText("推荐");
        tab.getTabAt(1).setText("足迹");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
