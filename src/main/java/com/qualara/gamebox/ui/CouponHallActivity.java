/*
 * Shows a paged list of games, each with a horizontal row of coupons a logged-in user can claim.
 * getData fetches the page held in page, and the load-more listener calls it again for the next
 * page. Tapping a coupon runs ReceiveCoupon in the background, which removes the claimed coupon on
 * success and drops the game row once its coupons run out. Both adapters share couponAdapter and
 * the page counter, so initRv must run before any fetch.
 */
package com.qualara.gamebox.ui;

import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityCouponHallBinding;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.CounponHallResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.List;

import okhttp3.Request;

public class CouponHallActivity extends BaseDataBindingActivity<ActivityCouponHallBinding> {
    /**
     * Next page to request, starting at 1; it only advances after a successful response with a
     * non-null list, so a failed load retries the same page.
     */
    private int page = 1;
    private CouponListAdapter couponAdapter;

    @Override
    protected void init() {
        immersion(R.color.transparent, false);
        initView();
        // Runs after initView because the network callbacks use couponAdapter, which initRv
        // creates.
        getData();
    }

    private void initView() {
        setViewFitsSystemWindows(mBinding.navigation);
        setViewFitsSystemWindows(mBinding.toolbar);
        mBinding.navigation.setFinish(this);
        mBinding.navigation.setMoreClickListener(view -> Util.skipWithLogin(this, MyCouponRecordActivity.class));
        initRv();
    }

    private void initRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponListAdapter(null);
        mBinding.rv.setAdapter(couponAdapter);

        // Each scroll to the end calls getData, which reads the already-advanced page, so pages
        // are fetched in order.
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData();
        });

        // Only rows with a positive id open a game page; the id-0 row, drawn as the all-games
        // entry, ignores taps.
        couponAdapter.
                setOnItemClickListener((adapter, view, i) -> {
                    //点击列表
                    if (couponAdapter.getItem(i).getId() > 0) {
                        Util.skipGame(this,String.valueOf(couponAdapter.getItem(i).getId()),false);
                    }
                });
        couponAdapter.setEmptyView(R.layout.layout_empty);
    }

    public void getData() {
        NetWork.getInstance().getCounponHallData(page + "", new OkHttpClientManager.ResultCallback<CounponHallResult>() {

            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                couponAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CounponHallResult response) {
                // The server flags success with getA equal to "1"; a null response or any other
                // code marks load-more as failed so the user can retry.
                if (response != null && "1".equals(response.getA())) {
                    if (response.getC() != null && response.getC().getLists() != null) {
                        //获取数据成功
                        if (page == 1) {
                            // Page 1 replaces the whole list (this also fills the empty view
                            // state), while later pages append only when they return at least one
                            // entry.
                            couponAdapter.setNewInstance(response.getC().getLists());
                        } else {
                            if (response.getC().getLists().size() > 0)
                                couponAdapter.addData(response.getC().getLists());
                        }
                        page++;
                        // With now_page 3 and total_page 3, loadMoreEnd stops further requests;
                        // with now_page 2 of 3, loadMoreComplete lets the next scroll fetch page
                        // 3.
                        if (response.getC().getNow_page()>=response.getC().getTotal_page()) {
                            couponAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            couponAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    couponAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 领取代金卷
     */
    private void ReceiveCoupon(final String cid, final int i,final int gamePosition, final DiscountAdapter adapter) {
        // The claim request runs in doInBackground off the main thread; onPostExecute runs on the
        // UI thread, where the adapters and toasts can be touched.
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(CouponHallActivity.this).ReceiveDjq(cid);
            }

            @Override
            protected void onPostExecute(ABCResult abcResult) {
                super.onPostExecute(abcResult);
                if (abcResult != null) {
                    if (abcResult.getA().equals("1")) {
                            // i is the coupon's index in the inner adapter and gamePosition the
                            // game row's index, both captured at tap time; removing the last
                            // coupon also removes the game row.
                            adapter.remove(i);
                            if (adapter.getData().size() == 0){
                                couponAdapter.removeAt(gamePosition);
                            }
                            Toast.makeText(CouponHallActivity.this, "领取成功查看抵扣券可前往:首页->抵扣券大厅->我的抵扣券记录中查看", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(CouponHallActivity.this, abcResult.getB(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CouponHallActivity.this, "领取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_hall;
    }


    class CouponListAdapter extends BaseQuickAdapter<CounponHallResult.CBean.ListsBeanX, BaseViewHolder> implements LoadMoreModule {

        /**
         * One options instance shared by every row: the placeholder on load error and rounded
         * corners of radius 10.
         */
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(10));

        public CouponListAdapter(List<CounponHallResult.CBean.ListsBeanX> data) {
            super(R.layout.coupon_hall_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CounponHallResult.CBean.ListsBeanX item) {
            ImageView view = helper.getView(R.id.game_item_sdv);
            // An id of 0 marks the all-games row: launcher icon, fixed title, and the game info
            // line li2 hidden.
            if (item.getId()==0){
                Glide.with(CouponHallActivity.this).load(R.drawable.ic_launcher).apply(options).into(view);
                helper.setText(R.id.tv_game_name,"全部游戏");
                helper.setVisible(R.id.li2,false);
            }else {
                Glide.with(CouponHallActivity.this).load(item.getPic1()).apply(options).into(view);
                helper.setText(R.id.tv_game_name,item.getGamename());
                // li2 must be shown again here because recycled views may come from an all-games
                // row that hid it.
                helper.setVisible(R.id.li2,true);
                helper.setText(R.id.game_type,item.getTypeword());
                helper.setText(R.id.game_size,item.getGamesize());
                helper.setText(R.id.game_number,item.getDownloadnum()+"人在玩");
            }

            RecyclerView rv = helper.getView(R.id.list);
            // A fresh layout manager and DiscountAdapter are built on every bind, wrapping the
            // row's own coupon list.
            rv.setLayoutManager(new LinearLayoutManager(CouponHallActivity.this,LinearLayoutManager.HORIZONTAL,false));
            DiscountAdapter adapter = new DiscountAdapter(item.getLists());
            adapter.setOnItemClickListener((adapter1, view1, i) -> {
                //点击列表
                if (MyApplication.isLogined) {
                    // getLayoutPosition is read at tap time, so it reflects the row's current
                    // position even after earlier rows were removed.
                    ReceiveCoupon("" + item.getLists().get(i).getId(),i,helper.getLayoutPosition(), adapter);
                } else {
                    Toast.makeText(CouponHallActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
            });
            rv.setAdapter(adapter);
        }
    }

    /**
     * 抵扣券列表适配器
     */
    class DiscountAdapter extends BaseQuickAdapter<CounponHallResult.CBean.ListsBeanX.ListsBean, BaseViewHolder> {

        public DiscountAdapter(List<CounponHallResult.CBean.ListsBeanX.ListsBean> data) {
            super(R.layout.discount_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CounponHallResult.CBean.ListsBeanX.ListsBean item) {
            // Coupons with gid 0 get the bg2 background, any other gid gets bg1.
            if (item.getGid() == 0) {
                helper.setImageResource(R.id.li1, R.mipmap.wancms_discount_item_bg2);
            } else {
                helper.setImageResource(R.id.li1, R.mipmap.wancms_discount_item_bg1);
            }
            helper.setText(R.id.coupon_number,""+item.getCoupon_money());
            // For pay_money 100 this reads 满100元可用, the spending threshold for the coupon.
            helper.setText(R.id.need_number, "满" + item.getPay_money() + "元可用");
            helper.setText(R.id.discount_name, item.getName());
            helper.setText(R.id.endtime, item.getTime());
        }
    }
}
