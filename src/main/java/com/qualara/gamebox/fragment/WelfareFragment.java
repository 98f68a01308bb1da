/*
 * Shows one game's welfare page: a horizontal coupon strip, a gift list that a tab switches
 * between free and paid gifts, an activity list, and rebate and description text. onCreateView
 * inflates the data-bound layout, wires every list and adapter through initView and initDjq, then
 * getdata fetches one WelfareResult and fills the lists the adapters share. The gift tab swaps the
 * gift adapter between giftDatas and giftPayDatas. Claiming a coupon runs ReceiveCoupon on a
 * background thread and removes that row when the server reports success.
 */
package com.qualara.gamebox.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DetailGiftAdapter;
import com.qualara.gamebox.adapter.DetailsActivityAdapter;
import com.qualara.gamebox.databinding.FragmentWelfareBinding;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.WelfareResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.MessageDetailsActivity;
import com.qualara.gamebox.ui.RebateActivity;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class WelfareFragment extends BaseFragment {
    /**
     * Each list field backs one RecyclerView; the adapters hold these same List instances, so
     * adding to a list and calling notifyDataSetChanged is enough to refresh the screen.
     */
    private DetailsActivityAdapter activityAdapter;
    private DjqAdapter djqAdapter;
    private RecyclerView djq_list;
    private TextView fanli;
    private String gid;
    private DetailGiftAdapter giftAdapter;
    private TabLayout giftTab;
    private TextView jianjie_tv_fuli;
    private RecyclerView listActivity;
    private RecyclerView listGift;
    protected FragmentWelfareBinding mBinding;
    private View view;
    /**
     * Free gifts, shown on tab 0 and used as the gift adapter's starting data; giftPayDatas holds
     * the paid gifts shown on any other tab.
     */
    private List<WelfareResult.CBean.CardBean> giftDatas = new ArrayList();
    private List<WelfareResult.CBean.CardBean> giftPayDatas = new ArrayList();
    private boolean ish5 = false;
    private List<WelfareResult.CBean.ListsBean> dataActivity = new ArrayList();

    /**
     * gid and ish5 are plain fields set only here, and both must hold values before onCreateView,
     * because getdata and the gift adapter read them.
     */
    public static WelfareFragment newInstance(String gid, boolean ish5) {
        WelfareFragment welfareFragment = new WelfareFragment();
        welfareFragment.gid = gid;
        welfareFragment.ish5 = ish5;
        return welfareFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_welfare, container, false);
        this.view = this.mBinding.getRoot();
        // Views and adapters must exist before getdata runs, because its response callback writes
        // straight into activityAdapter, giftAdapter, djqAdapter, fanli and jianjie_tv_fuli.
        initView();
        initDjq();
        getdata();
        return this.view;
    }

    private void initDjq() {
        this.djq_list = (RecyclerView) this.view.findViewById(R.id.djq_list);
        this.djq_list.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no coupons; getdata later replaces its data through setNewData.
        this.djqAdapter = new DjqAdapter(null);
        this.djq_list.setAdapter(this.djqAdapter);
        // A user who is not logged in only gets a toast asking them to log in before claiming;
        // otherwise the coupon id goes out as a string, together with the row position so that row
        // can be removed on success.
        this.djqAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (!MyApplication.isLogined) {
                Toast.makeText(this.context, "需要登录后才可领取抵扣券。", Toast.LENGTH_SHORT).show();
            } else {
                ReceiveCoupon(this.djqAdapter.getItem(position).getId() + "", position);
            }
        });
    }

    private void initView() {
        this.view.findViewById(R.id.apply_fanli_btn).setOnClickListener(v -> Util.skipWithLogin(this.context, RebateActivity.class));
        this.jianjie_tv_fuli = (TextView) this.view.findViewById(R.id.jianjie_tv_fuli);
        this.fanli = (TextView) this.view.findViewById(R.id.fanli);
        initGift();
        initActivity();
    }

    private void initActivity() {
        this.listActivity = (RecyclerView) this.view.findViewById(R.id.jianjie_activity);
        this.activityAdapter = new DetailsActivityAdapter(R.layout.item_game_activity, this.dataActivity);
        // setHasFixedSize, a null item animator and disabled nested scrolling let this list lay
        // out as a plain block and not take nested scroll events itself.
        this.listActivity.setHasFixedSize(true);
        this.listActivity.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.listActivity.setLayoutManager(layoutManager);
        this.listActivity.setAdapter(this.activityAdapter);
        this.listActivity.setNestedScrollingEnabled(false);
        this.activityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(WelfareFragment.this.context, MessageDetailsActivity.class);
                // Opens MessageDetailsActivity with the tapped activity's openurl passed under the
                // "url" extra.
                intent.putExtra("url", WelfareFragment.this.dataActivity.get(position).getOpenurl());
                WelfareFragment.this.startActivity(intent);
            }
        });
    }

    private void initGift() {
        this.giftTab = (TabLayout) this.view.findViewById(R.id.gift_tab);
        this.giftTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows free gifts and every other position shows paid gifts;
                // setNewData points the adapter at the chosen list.
                if (tab.getPosition() == 0) {
                    WelfareFragment.this.giftAdapter.setNewData(WelfareFragment.this.giftDatas);
                } else {
                    WelfareFragment.this.giftAdapter.setNewData(WelfareFragment.this.giftPayDatas);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        this.listGift = (RecyclerView) this.view.findViewById(R.id.jianjie_gift);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.listGift.setLayoutManager(layoutManager);
        // Built over giftDatas, so the free gifts show before any tab is picked.
        this.giftAdapter = new DetailGiftAdapter(R.layout.item_detail_gift, this.giftDatas, this.ish5);
        this.listGift.setAdapter(this.giftAdapter);
        this.listGift.setNestedScrollingEnabled(false);
        this.giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A new dialog is inflated on every tap and filled from the tapped gift's image,
                // name, end time, excerpt and usage text.
                WelfareResult.CBean.CardBean data = WelfareFragment.this.giftAdapter.getItem(position);
                AlertDialog.Builder customizeDialog = new AlertDialog.Builder(WelfareFragment.this.context);
                View customView = LayoutInflater.from(WelfareFragment.this.context).inflate(R.layout.dialog_gift_details, null);
                customizeDialog.setView(customView);
                customizeDialog.setCancelable(true);
                customizeDialog.create();
                ImageView gameIcon = (ImageView) customView.findViewById(R.id.game_icon);
                try {
                    // Any exception from the Glide image load is swallowed, so the text fields
                    // below are still filled.
                    Glide.with(WelfareFragment.this.context).load(data.getCard_image()).into(gameIcon);
                } catch (Exception e) {
                }
                ((TextView) customView.findViewById(R.id.game_name)).setText(data.getName());
                ((TextView) customView.findViewById(R.id.gift_deadline)).setText("有效期至:" + data.getEnd_time());
                ((TextView) customView.findViewById(R.id.gift_info)).setText(data.getExcerpt());
                ((TextView) customView.findViewById(R.id.gift_use_info)).setText(data.getCard_context());
                Button receive_btn = (Button) customView.findViewById(R.id.receive_btn);
                // show() builds and displays the dialog and returns it; the receive button only
                // needs that reference to dismiss it.
                final AlertDialog customAlert = customizeDialog.show();
                receive_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAlert.dismiss();
                    }
                });
            }
        });
        // Shown in place of the list whenever the gift adapter has no items.
        this.giftAdapter.setEmptyView(R.layout.layout_empty);
    }

    public void getdata() {
        NetWork.getInstance().getGameDateilsFuli(this.ish5, this.gid, MyApplication.imei, "0", new OkHttpClientManager.ResultCallback<WelfareResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(WelfareResult response) {
                // Only a non-null response whose A field equals "1" and which carries a C body is
                // used; any other response leaves the screen as it is.
                if (response != null && "1".equals(response.getA()) && response.getC() != null) {
                    WelfareFragment.this.mBinding.setData(response.getC());
                    // Each section changes only when its list is non-empty, so an empty section
                    // keeps what was already shown. Activities and gifts are appended to the
                    // existing lists, while coupons replace the adapter's data.
                    if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                        WelfareFragment.this.dataActivity.addAll(response.getC().getLists());
                        WelfareFragment.this.activityAdapter.notifyDataSetChanged();
                    }
                    if (response.getC().getCard() != null && response.getC().getCard().size() > 0) {
                        WelfareFragment.this.giftDatas.addAll(response.getC().getCard());
                        WelfareFragment.this.giftAdapter.notifyDataSetChanged();
                    }
                    // No notify follows this append; paid gifts reach the adapter when the tab
                    // switch calls setNewData.
                    if (response.getC().getCardpay() != null && response.getC().getCardpay().size() > 0) {
                        WelfareFragment.this.giftPayDatas.addAll(response.getC().getCardpay());
                    }
                    if (response.getC().getCoupons() != null && response.getC().getCoupons().size() > 0) {
                        WelfareFragment.this.djqAdapter.setNewData(response.getC().getCoupons());
                    }
                    WelfareFragment.this.fanli.setText(response.getC().getFanli());
                    WelfareFragment.this.jianjie_tv_fuli.setText(response.getC().getBox_content());
                }
            }
        });
    }

    /**
     * The claim request runs in doInBackground on a worker thread, and onPostExecute runs on the
     * main thread, where Toasts and adapter changes are allowed.
     */
    private void ReceiveCoupon(final String cid, final int position) {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(WelfareFragment.this.context).ReceiveDjq(cid);
            }

            @Override
            protected void onPostExecute(ABCResult abcResult) {
                super.onPostExecute(abcResult);
                // A null result shows a "network error, try again later" toast. Otherwise the
                // server's B message is shown, and when A equals "1" the row at the position
                // captured at click time is removed.
                if (abcResult != null) {
                    Toast.makeText(WelfareFragment.this.context, abcResult.getB(), Toast.LENGTH_SHORT).show();
                    if ("1".equals(abcResult.getA())) {
                        WelfareFragment.this.djqAdapter.remove(position);
                        return;
                    }
                    return;
                }
                Toast.makeText(WelfareFragment.this.context, "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        }.execute(new Void[0]);
    }

    /**
     * Inner coupon adapter: each row shows the coupon amount, the minimum spend needed (pay_money
     * 100 gives "满100可用", usable from a spend of 100), and the time text.
     */
    class DjqAdapter extends BaseQuickAdapter<WelfareResult.CBean.CouponsBean, BaseViewHolder> {
        public DjqAdapter(List<WelfareResult.CBean.CouponsBean> data) {
            super(R.layout.discount_item3, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WelfareResult.CBean.CouponsBean item) {
            helper.setText(R.id.coupon_number, item.getCoupon_money() + "");
            helper.setText(R.id.need_number, "满" + item.getPay_money() + "可用");
            helper.setText(R.id.time, item.getTime());
        }
    }
}
