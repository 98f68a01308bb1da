/*
 * Lists discussion topics in a wrapping, left-aligned flexbox grid under a fixed title. initView
 * fetches the topics once through NetWork. Results are appended to the same list the adapter was
 * built with, so data and adapter positions stay aligned. Tapping a topic opens
 * PostTopicFastActivity with that TopicResult.CBean as the "data" extra.
 */
package com.qualara.gamebox.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.qualara.gamebox.R;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BaseFastActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class TopicListFastActivity extends BaseFastActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.topic_list_activity;
    }

    private RecyclerView rv;
    private TopicListAdapter adapter;
    /**
     * The adapter holds this list and does not copy it, so the activity only has to add to it and
     * then call notifyDataSetChanged.
     */
    private List<TopicResult.CBean> data = new ArrayList<TopicResult.CBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("大家都在聊");
    }

    @Override
    protected void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);

        // Flexbox lets topic chips of different widths flow left to right and wrap onto new rows.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        //方向 横向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴为水平方向，起点在左端
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);


        adapter = new TopicListAdapter(data);

        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped topic itself, a Serializable, as the "data" extra;
                // position indexes the same list the adapter holds.
                startActivity(new Intent(mContext, PostTopicFastActivity.class).putExtra("data", data.get(position)));
            }
        });

        getData();
    }

    private void getData() {
        // A failed request is reported to the load-more module, which is available because
        // TopicListAdapter implements LoadMoreModule.
        NetWork.getInstance().getPostTopicList(new OkHttpClientManager.ResultCallback<TopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(TopicResult response) {
                // Success needs a non-null response with a non-null c list, which is appended to
                // the list. Otherwise the server's b text is shown as a toast when present, and
                // nothing is shown when it is absent.
                if (response != null && response.getC() != null) {
                    data.addAll(response.getC());
                    adapter.notifyDataSetChanged();
                } else {
                    if (response != null && response.getB() != null) {
                        toast(response.getB());
                    }
                }
            }
        });
    }

    /**
     * Each topic title is bound into the tv_time view of edit_topic_item.
     */
    class TopicListAdapter extends BaseQuickAdapter<TopicResult.CBean, BaseViewHolder> implements LoadMoreModule {
        public TopicListAdapter(@Nullable List<TopicResult.CBean> data) {
            super(R.layout.edit_topic_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicResult.CBean item) {
            helper.setText(R.id.tv_time, item.getTitle());
        }
    }
}
