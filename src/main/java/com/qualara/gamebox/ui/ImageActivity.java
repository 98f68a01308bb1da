/*
 * Pages through images whose URLs arrive in the "imgurl" string-array extra, one ImageFragment per
 * URL, starting at the "index" extra. When that array is absent, the screen opens SplashActivity
 * instead of building the pager.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualara.gamebox.R;
import com.qualara.gamebox.fragment.ImageFragment;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

//图片查看器
public class ImageActivity extends FragmentActivity {

    private List<Fragment> mFragments;
    private List<View> viewList;
    private FragmentPagerAdapter mAdapter;
    private ViewPager image_vp;
    private String[] imageUrls;
    private TextView tv_slide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        APPUtil.settoolbar(getWindow(),this);
        mFragments=new ArrayList<>();
        viewList=new ArrayList<>();
        image_vp = (ViewPager) findViewById(R.id.image_vp);
        tv_slide=(TextView)findViewById(R.id.tv_slide);
        imageUrls = getIntent().getStringArrayExtra("imgurl");
        if(imageUrls==null||imageUrls.equals("")){
            // Only SplashActivity is started; this activity is not finished here.
            Util.skip(ImageActivity.this,SplashActivity.class);
        }else{
        for (int i=0;i<imageUrls.length;i++){
            mFragments.add(ImageFragment.getInstance(imageUrls[i]));
        }
        // Serves the fragments built in advance from mFragments, so the page count equals the
        // number of URLs and page i shows imageUrls[i].
        mAdapter=new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int arg0) {
                return mFragments.get(arg0);
            }
            @Override
            public int getCount() {
                return mFragments.size();
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LogUtils.e("实例化fragment"+position);
                return super.instantiateItem(container, position);
            }
        };
        image_vp.setAdapter(mAdapter);
        // Opens on the "index" extra, or on the first image when that extra is missing.
        image_vp.setCurrentItem(getIntent().getIntExtra("index",0));
        }
    }
}
