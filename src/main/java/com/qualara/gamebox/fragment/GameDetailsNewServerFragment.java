/*
 * Lists the newly opened servers of one game, requested once by game id when the view is built.
 * getInstance sets the h5 flag directly on the fragment and puts the id in the arguments. onCreate
 * copies that id into gid before onCreateView runs. initView sets up the list and then calls
 * getData, whose callback appends any returned servers to the inner ListAdapter. ListAdapter
 * renders each entry's start time, name and status, and styles the status by whether it equals a
 * fixed text.
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.NewServerResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GameDetailsNewServerFragment extends BaseFragment {

    private RecyclerView recyclerView;//新开服recycler
    private ListAdapter listAdapter;//新开服适配器
    private LinearLayoutManager mLayoutManager;

    private List<NewServerResult> mNewServerDatas = new ArrayList<>();//新开服数据


    private boolean ish5;

    public static Fragment getInstance(String gid, boolean h5) {
        GameDetailsNewServerFragment gameDetailsNewServerFragment = new GameDetailsNewServerFragment();
        // The h5 flag is kept only in the field, while the id goes into the arguments bundle for
        // onCreate to read.
        gameDetailsNewServerFragment.ish5 = h5;
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        gameDetailsNewServerFragment.setArguments(bundle);

        return gameDetailsNewServerFragment;
    }

    /**
     * Held per instance: onCreate sets it from this fragment's own arguments.
     */
    private String gid = "";//游戏id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, gid stays empty, so getData sends no request and the empty layout
        // stays visible.
        if (bundle != null) {
            gid = bundle.getString("gid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_gamedetail_newserver, container, false);
        initView();
        return fragment_view;
    }

    private void initView() {
        recyclerView = (RecyclerView) fragment_view.findViewById(R.id.rv_newserver);
        recyclerView.setHasFixedSize(true);
        // Turning off focus keeps the list from taking focus when the screen is shown.
        recyclerView.setFocusable(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with an empty list, so the empty layout shows until data arrives.
        listAdapter = new ListAdapter(new ArrayList<NewServerResult>());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);
        // getData is called last so that listAdapter already exists when the callback uses it.
        getData();
    }

    private void getData() {
        mNewServerDatas.clear();
        //网络请求新开服数据
        if (!gid.equals("")) {
            NetWork.getInstance().requestGameDetailServerUrl(ish5, gid,
                    new OkHttpClientManager.ResultCallback<List<NewServerResult>>() {
                        @Override
                        public void onResponse(List<NewServerResult> response) {
                            // A response is appended in one call, and a null or empty list leaves
                            // the empty layout in place.
                            if (response != null && response.size() != 0) {
                                listAdapter.addData(response);
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }
                    });

        }
    }

    /**
     * Renders one server row per NewServerResult. No load-more listener is registered here, so the
     * list holds only the single response.
     */
    class ListAdapter extends BaseQuickAdapter<NewServerResult, BaseViewHolder> implements LoadMoreModule {


        public ListAdapter(List<NewServerResult> data) {
            super(R.layout.item_gamedetail_server, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewServerResult item) {
            // The status text drives both color and selection. A status equal to the fixed literal
            // gets the grey color and the selected state; any other status gets white text and
            // stays unselected.
            helper.setText(R.id.kf_date, item.getStart_time())
                    .setText(R.id.kf_name, item.getServername())
                    .setText(R.id.kf_hint_btn, item.getServestop())
                    .setTextColorRes(R.id.kf_hint_btn, item.getServestop().equals("已开服") ? R.color.rt_grey_1 : R.color.colorWhite)
                    .getView(R.id.kf_hint_btn).setSelected(item.getServestop().equals("已开服"));
        }
    }
}
