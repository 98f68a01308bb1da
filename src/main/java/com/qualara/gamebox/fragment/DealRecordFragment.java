/*
 * Loads one kind of trade record, selected by the "model" argument, into a vertical list with
 * pull-to-refresh, load-more and per-row actions. The request callback and the load-more listener
 * share page_next and page_total: load-more requests again while page_next is not past page_total,
 * otherwise it ends loading. Callbacks post delayed messages to a handler that completes, fails or
 * ends load-more, and merge only unseen ids into allRecordData, which is also the adapter's list.
 * Row taps open a detail screen whose mode comes from the record status, and a successful
 * off-shelf request marks matching rows locally.
 */
package com.qualara.gamebox.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealRecordAdapter;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.DealRecordBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.DealDetailActivity;
import com.qualara.gamebox.ui.DealSellActivity;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 类描述：   根据参数model分页加载对应的交易记录列表
 */
public class DealRecordFragment extends BaseFragment {

    /**
     * Read from the arguments under "model" and sent as a string with every record request.
     */
    private int mModel;
    /**
     * The list layout is shown and the empty layout hidden only once a reply reports a total page
     * count above zero.
     */
    private LinearLayout dealLayout;
    private ConstraintLayout emptyLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * One-based page to request next; it advances only when a reply's now_page equals it.
     */
    private int page_next = 1;//下一页
    /**
     * Starts at 1 so the first load-more may request before any reply, then takes the server's
     * total.
     */
    private int page_total = 1;//总页数

    private DealRecordAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes the rows
     * and must be followed by a notify call.
     */
    private List<DealRecordBean.CBean.ListsBean> allRecordData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_deal_record, container, false);

        // Requires arguments to be set; a missing "model" key gives 0 from Bundle.getInt.
        mModel = getArguments().getInt("model");

        // Must be created before initViews, which passes it to the adapter constructor.
        allRecordData = new ArrayList<>();
        page_next = 1;
        page_total = 1;

        initViews(contentView);
        getDealRecord();

        return contentView;
    }

    private void initViews(View contentView) {
        dealLayout = contentView.findViewById(R.id.deal_root);
        emptyLayout = contentView.findViewById(R.id.empty_root);
        //下拉刷新
        swipeRefreshLayout = contentView.findViewById(R.id.deal_record_root);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared and the adapter notified before paging restarts, so old rows
                // vanish while page 1 loads.
                allRecordData.clear();
                adapter.notifyDataSetChanged();
                page_next = 1;
                page_total = 1;
                getDealRecord();
            }
        });
        //交易记录adapter
        adapter = new DealRecordAdapter(R.layout.item_deal_record, allRecordData);
        //item点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Status strings outside these six keys have no entry here.
                Map<String, Integer> map = new HashMap<>();
                map.put("-2", DealDetailActivity.DD_MINE_OFFSHELF);
                map.put("-1", DealDetailActivity.DD_MINE_EXAMINE_FAIL);
                map.put("0", DealDetailActivity.DD_MINE_EXAMINE);
                map.put("1", DealDetailActivity.DD_MINE_SELLING);
                map.put("2", DealDetailActivity.DD_MINE_SELLOUT);
                map.put("3", DealDetailActivity.DD_MINE_BUY);
                // Maps the record's status string to the mode the detail screen expects, so "-2"
                // becomes DD_MINE_OFFSHELF and "3" becomes DD_MINE_BUY.
                int status = map.get(allRecordData.get(position).getStatus());
                DealDetailActivity.startSelf(context, allRecordData.get(position).getId(), status);
            }
        });
        // Only these child views are reported to the child click listener below.
        adapter.addChildClickViewIds(R.id.text_howtouse, R.id.text_offshelf, R.id.text_modify);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_howtouse:
                        DialogDealHowtouse.showDialog(getActivity().getSupportFragmentManager());
                        break;
                    case R.id.text_offshelf://下架按钮点击
                        offShelfListenerImpl(allRecordData.get(position).getId());
                        break;
                    case R.id.text_modify://修改按钮
                        DealSellActivity.startSelfModify(context, allRecordData.get(position).getId());
                        break;
                }
            }
        });
        //详情List
        recyclerView = contentView.findViewById(R.id.recycler_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Leaves 5 pixels under each row for the divider drawn by SpacesItemDecoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setAdapter(adapter);

        //上拉加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 3 of 3 is loaded page_next is 4, so no request is made
                // and message 101 ends load-more after one second.
                if (page_next <= page_total) {
                    getDealRecord();
                } else {
                    handler.sendEmptyMessageDelayed(101, 1000);
                }
            }
        });
    }

    //交易记录请求
    private void getDealRecord() {
        NetWork.getInstance().requestDealRecord(MyApplication.id, String.valueOf(mModel), String.valueOf(page_next),
                new OkHttpClientManager.ResultCallback<DealRecordBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Code 103 marks load-more as failed after 100 ms.
                        handler.sendEmptyMessageDelayed(103, 100);
                        swipeRefreshLayout.setRefreshing(false);
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealRecordBean response) {
                        // Code 102 is posted before the reply is checked, so load-more completes
                        // even when nothing new is added.
                        handler.sendEmptyMessageDelayed(102, 100);
                        swipeRefreshLayout.setRefreshing(false);

                        // A code above zero counts as success; anything else is only logged.
                        if (Integer.parseInt(response.getA()) > 0) {
                            // A total of zero leaves the empty and list layouts as they were.
                            if (response.getC().getTotal_page() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                dealLayout.setVisibility(View.VISIBLE);


                                int now_page = response.getC().getNow_page();//当前页码
                                // A reply whose page differs from page_next, such as a late page 2
                                // arriving when page_next is already 3, is ignored so no page is
                                // merged twice.
                                if (page_next == now_page) {
                                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                                        boolean isExit = false;//表明是否与原有数据重复
                                        // Rows whose id is already present are skipped, so
                                        // overlapping pages add no duplicates.
                                        for (int j = 0; j < allRecordData.size(); j++) {
                                            if (response.getC().getLists().get(i).getId().equals(allRecordData.get(j).getId())) {
                                                isExit = true;
                                                break;
                                            }
                                        }
                                        if (!isExit) {
                                            allRecordData.add(response.getC().getLists().get(i));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    ++page_next;
                                    // The server's total caps later load-more requests.
                                    page_total = response.getC().getTotal_page();
                                }
                            }
                        } else {
                            LogUtils.e("获取交易记录返回数据失败");
                        }
                    }
                });
    }

    //下架按钮点击方法实现类
    private void offShelfListenerImpl(final String id) {
        // Sends the record id and the user id.
        NetWork.getInstance().requestDealsealOff(id, MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "提交下架失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // Here a code of zero or more counts as success, while the list request needs a
                // code above zero.
                if (Integer.parseInt(response.getA()) >= 0) {
                    for (int i = 0; i < allRecordData.size(); i++) {
                        // Every row with this id is updated; status "-2" later maps to
                        // DD_MINE_OFFSHELF when the row is tapped.
                        if (allRecordData.get(i).getId().equals(id)) {
                            allRecordData.get(i).setStatus_str("已下架");
                            allRecordData.get(i).setStatus("-2");
                            adapter.notifyItemChanged(i);
                        }
                    }
                    Toast.makeText(context, "下架成功", Toast.LENGTH_SHORT).show();
                } else {
                    // On failure the server's b text is shown as the message.
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //分割线样式
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        //绘制  paint
        private Paint dividerPaint;
        //分割线高度
        private int dividerHeight;

        /**
         * @param dividerheight recyclerView分割线高度
         */
        public SpacesItemDecoration(int dividerheight) {
            // The height in pixels serves both as the gap reserved under each row and as the
            // height of the drawn bar.
            dividerHeight = dividerheight;
            //准备绘制RecyclerView分割线
            dividerPaint = new Paint();
            dividerPaint.setColor(getResources().getColor(R.color.common_line_gray_l));
        }

        /**
         * Reserving space at the bottom of every row gives onDraw room to paint the divider.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //设置每个Item的矩形偏移区域
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            //绘制RecyclerView分割线
            int childCount = parent.getChildCount();
            // Dividers span the list width inside its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Stops before the last visible child, so no divider is painted under it, though its
            // gap is still reserved.
            for (int index = 0; index < childCount - 1; index++) {
                //获得对应Item的View
                View itemView = parent.getChildAt(index);
                // The bar starts at the row's bottom edge and fills the reserved gap.
                int top = itemView.getBottom();
                int bottom = top + dividerHeight;
                //绘制Item下方分割线
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Turns codes 101, 102 and 103, posted with delays by the load-more listener and request
     * callbacks, into end, complete and fail on the load-more module.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    adapter.getLoadMoreModule().loadMoreEnd();//没有数据的状态，隐藏掉上拉加载的视图
                    break;
                case 102:
                    adapter.getLoadMoreModule().loadMoreComplete();//向上加载更多结束
                    break;
                case 103:
                    adapter.getLoadMoreModule().loadMoreFail();//向上加载更多失败
                    break;
            }
        }
    };
}
