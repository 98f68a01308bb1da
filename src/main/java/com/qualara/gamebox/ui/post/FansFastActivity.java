/*
 * Shows a paged, pull-to-refresh list of users of one of two kinds, chosen by the "type" extra,
 * and opens a tapped user's profile. initView wires the listeners, sets the title and asks for
 * page one. getData sends type and page to getFansList and appends each page to data, which
 * FansAdapter renders. Every caller passes page++, so the page field holds the next page to ask
 * for.
 */
package com.qualara.gamebox.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BaseFastActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FansFastActivity extends BaseFastActivity {
    /**
     * Default for the "type" extra. With it the title is the first string and taps send user_id as
     * the profile uid, while any other type sends collect_id.
     */
    public static int TYPE_FANS = 777;
    public static int TYPE_CARE = 666;

    private RecyclerView rv;
    private SwipeRefreshLayout refreshLayout;
    private FansAdapter adapter;
    private int page=1;
    /**
     * Owned here and shared with FansAdapter, so appending and notifying is how rows appear, and
     * click positions index into it.
     */
    private List<FansResult.CBean.ListsBean> data=new ArrayList<>();
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        rv = findViewById(R.id.rv);
        refreshLayout=findViewById(R.id.refresh);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new FansAdapter(R.layout.fans_item,data);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The post-increment sends the current page and moves the counter on before the
                // response arrives; a failed request moves it back so a retry asks for the same page.
                getData(type,page++);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, PersonFastActivity.class);
                intent.putExtra("uid",type==TYPE_FANS?data.get(position).getUser_id():data.get(position).getCollect_id());
                intent.putExtra("username",data.get(position).getUsername());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list first so old rows never mix with the new page one;
                // page++ then leaves the field at 2.
                page=1;
                data.clear();
                adapter.notifyDataSetChanged();
                getData(type,page++);
            }
        });

        refreshLayout.setRefreshing(true);
        type=getIntent().getIntExtra("type",TYPE_FANS);
        if(type==TYPE_FANS){
            initTitle("粉丝");
        }else {
            initTitle("关注");
        }
        // Shown while data is empty, such as after a refresh clears it or a first page comes back
        // with no rows.
        adapter.setEmptyView(R.layout.layout_empty);
        getData(type,page++);
    }

    /**
     * The parameter shadows the field and is the page actually sent; onError writes it back so the
     * next load-more retries it. Example: the first call sends 1 and the field becomes 2, then a
     * failure sets it back to 1.
     */
    private void getData(int type,int page) {
        NetWork.getInstance().getFansList(type, page, new OkHttpClientManager.ResultCallback<FansResult>() {
            @Override
            public void onError(Request request, Exception e) {
                FansFastActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(FansResult response) {
                refreshLayout.setRefreshing(false);
                // A null response or body only stops the spinner; rows and load-more state stay as
                // they were.
                if (response == null || response.getC() == null) return;
                data.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                // With nowpage 3 and totalpage 3, load-more ends and stops asking. Below the total
                // it is marked complete so scrolling can fire it again.
                if(response.getC().getNowpage()>=response.getC().getTotalpage()){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fans_activity;
    }

    class FansAdapter extends BaseQuickAdapter<FansResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public FansAdapter(int layoutResId, List<FansResult.CBean.ListsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansResult.CBean.ListsBean item) {
            helper.setText(R.id.tv_username, item.getUsername2());
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop();
            // Circle-cropped avatar, with the same icon used as placeholder and error image.
            Glide.with((Activity) FansFastActivity.this.mContext).load(item.getPic()).apply(options).into((((ImageView) helper.getView(R.id.iv_user))));
        }
    }

}
