/*
 * Shows the user's deal records in four tabs, each a DealRecordFragment that is given a record
 * state. onCreate builds the title and fragment lists before initViews, because the pager adapter
 * is created from them. setupWithViewPager then builds the tabs, and the tab helper runs on them
 * afterwards.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.fragment.DealRecordFragment;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.CommonFragmentAdapter;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 交易记录页面 TabLayout 加载不同状态的交易记录
 */
public class DealRecordActivity extends BaseActivity {
    //定义加载的记录状态
    public static final int DEAL_ALL = 0;
    public static final int DEAL_PURCHASE = 1;
    public static final int DEAL_SELLING = 2;
    public static final int DEAL_SELLOUT = 3;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<String> tabTitleList;
    private List<Fragment> fragmentList;
    //记录需要加载的类型
    private int[] types = {DEAL_ALL, DEAL_PURCHASE, DEAL_SELLING, DEAL_SELLOUT};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record);
        APPUtil.settoolbar(getWindow(), this);
        initTablayoutData();
        initViews();
    }

    private void initTablayoutData() {
        tabTitleList = new ArrayList<>();
        tabTitleList.add("全部");
        tabTitleList.add("已购买");
        tabTitleList.add("出售中");
        tabTitleList.add("已出售");
        fragmentList = new ArrayList<>();
        // Fragments are added in the same order as the titles above, so index i pairs a title with
        // its fragment.
        fragmentList.add(newDealRecordFragment(types[0]));
        fragmentList.add(newDealRecordFragment(types[1]));
        fragmentList.add(newDealRecordFragment(types[2]));
        fragmentList.add(newDealRecordFragment(types[3]));
    }

    private DealRecordFragment newDealRecordFragment(int type) {
        DealRecordFragment fragment = new DealRecordFragment();
        Bundle bundle = new Bundle();
        // The record state travels to the fragment as the int argument "model".
        bundle.putInt("model", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        tabLayout = findViewById(R.id.tab_layout_deal_record);
        viewPager = findViewById(R.id.view_pager_deal_record);
        viewPager.setAdapter(new CommonFragmentAdapter<>(getSupportFragmentManager(), fragmentList, tabTitleList));
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, so the tabs it receives already exist.
        Util.initWancmsTab(tabLayout, tabTitleList);
    }
}
