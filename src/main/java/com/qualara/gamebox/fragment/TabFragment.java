package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MessageReadBean;
import com.qualara.gamebox.fragment.home.Home1Fragment;
import com.qualara.gamebox.fragment.home.Home2Fragment;
import com.qualara.gamebox.fragment.home.Home3Fragment;
import com.qualara.gamebox.ui.GameDownloadActivity;
import com.qualara.gamebox.ui.LookUpActivity;
import com.qualara.gamebox.ui.MessageActivity;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView tab_down,tab_message;
    private FragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_tab, null);
        // Registering in onCreateView makes sticky MessageReadBean events arrive right after, so
        // tab_message must already exist; it is set up in initView during the same call.
        EventBus.getDefault().register(this);
        initView();
        return fragment_view;
    }

    private void initView() {
        setViewFitsSystemWindows(fragment_view.findViewById(R.id.ll));
        tab_down = fragment_view.findViewById(R.id.tab_down);
        tab_down.setOnClickListener(view -> Util.skip(context, GameDownloadActivity.class));
        tab_message = fragment_view.findViewById(R.id.tab_message);
        tab_message.setOnClickListener(view -> {
            // The sticky "0" event is posted before opening the message screen so that subscribers
            // registered later still receive it.
            EventBus.getDefault().postSticky("0");
            Util.skipWithLogin(context, MessageActivity.class);
        });
        fragment_view.findViewById(R.id.tv_search).setOnClickListener(view -> {
            Util.skip(context, LookUpActivity.class);
        });
        viewPager = (ViewPager) fragment_view.findViewById(R.id.fragment_tab_viewpager);
        tabLayout = (TabLayout) fragment_view.findViewById(R.id.fragment_tab_tablayout);
        // The loop fills the pages in fixed order, home 1 to 3, which must match the three entries
        // of the title array in FragmentAdapter.
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if(i ==0)
                list.add(new Home1Fragment());
            else if (i == 1) list.add(new Home2Fragment());
            else if (i == 2) list.add(new Home3Fragment());
        }
        adapter = new FragmentAdapter(getFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        Util.initWancmsTab(tabLayout, Arrays.asList(adapter.title));
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessage(MessageReadBean bean) {
        if (bean != null) {
            // The message icon is drawn as selected while there are unread messages.
            tab_message.setSelected(!bean.isRead());
        }
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private String[] title = {getString(R.string.edition_0), getString(R.string.edition_1), getString(R.string.edition_2)};

        public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            // With this behavior only the current page reaches RESUMED, and pages that are off
            // screen stay at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by position, so getCount must never go beyond three.
            return title[position];
        }
    }
}
