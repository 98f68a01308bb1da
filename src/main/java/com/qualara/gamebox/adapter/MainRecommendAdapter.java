/*
 * Each item is a group of games. convert gives that group its own vertical RecyclerView with a new
 * RecommendGameAdapter. A click opens the clicked game through Util.skipGame, passing its id and
 * whether its h5 field equals "1".
 */
package com.qualara.gamebox.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendAdapter extends BaseQuickAdapter<List<MainDataResult.GameBean>, BaseViewHolder> {
    /**
     * The same list passed to super, kept so that convert can compare the row position with the
     * last index.
     */
    List<List<MainDataResult.GameBean>> datas;
    public MainRecommendAdapter(List<List<MainDataResult.GameBean>> data) {
        super(R.layout.weekhot_list_item, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<MainDataResult.GameBean> item) {
       RecyclerView recyclerView = helper.getView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The nested adapter gets a copy of the group, while the click handler reads the original
        // group by position.
        List<MainDataResult.GameBean> beans = new ArrayList<>();
        beans.addAll(item);
        RecommendGameAdapter weekHotAdapter = new RecommendGameAdapter(beans);
        recyclerView.setAdapter(weekHotAdapter);
        weekHotAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getContext(), "" + item.get(position).getId(), item.get(position).getH5().equals("1")));
        // Only the row of the last group makes the view with id view visible.
        if(datas.size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
