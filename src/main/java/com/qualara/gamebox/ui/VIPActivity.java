/*
 * Shows the membership price tiers in a four-column grid, lets the user pick one and pay for it by
 * Alipay or WeChat, and reports membership status and reward claims. Prices flow from
 * getVipPriceList into ListAdapter, and the selected VipPrice then feeds PayDialog and the Alipay
 * or WechatPay task. Alipay orders run through payTask on a pool thread and come back through
 * handler as an RQF_PAY message. WeChat orders are handed to the WeChat app via IWXAPI.
 * GetVipStatus runs on every onResume and after a successful Alipay result, so the expiry text in
 * the navigation bar stays current.
 */
package com.qualara.gamebox.ui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityVipBinding;
import com.qualara.gamebox.dialog.PayDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.PayResult;
import com.qualara.gamebox.domain.ResultCode;
import com.qualara.gamebox.domain.VipStatus;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.ThreadPoolManager;
import com.qualara.gamebox.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPActivity extends BaseDataBindingActivity<ActivityVipBinding> implements View.OnClickListener {

    /**
     * The what-code that payTask puts on its Alipay result message; it is the only message value
     * that handler acts on.
     */
    private static final int RQF_PAY = 1000;

    /**
     * Tier names applied by position to the first four prices in getPrice; the length of this
     * array also caps how many prices get a tier index and a name.
     */
    private String[] title = {"白银会员", "黄金会员", "铂金会员", "钻石会员"};
    /**
     * Created on the first successful WeChat order and reused after that.
     */
    private IWXAPI WXapi;
    private ListAdapter listAdapter;

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        immersion(R.color.transparent  , false);
        initPrice();
    }

    private void initPrice() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        List<VipPrice> list = new ArrayList<>();
        // The adapter starts empty; getPrice replaces its data once the server answers.
        listAdapter = new ListAdapter(list);
        mBinding.rv.setAdapter(listAdapter);
        // Tapping a cell moves the single selection to that position.
        listAdapter.setOnItemClickListener((adapter, view, position) -> listAdapter.setSelected(position));

        getPrice();
    }

    private void getPrice() {
        NetWork.getInstance().getVipPriceList(new OkHttpClientManager.ResultCallback<List<VipPrice>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(List<VipPrice> vipPrices) {
                // A null list leaves the grid empty, so the pay button then does nothing.
                if (vipPrices == null) {
                    return;
                }
                // Only the first min(size, 4) prices are labelled; with six prices, for example,
                // items 4 and 5 keep their deserialized title and name. Item 0 starts selected,
                // which matches the initial selectedPosition of 0 in ListAdapter.
                for (int i = 0; i < Math.min(vipPrices.size(), title.length); i++) {
                    vipPrices.get(i).setTitle(i);
                    // For index 1 with time "30", this builds the second tier name followed by
                    // "(30天)".
                    vipPrices.get(i).setName(title[i] + "(" + vipPrices.get(i).getTime() + "天)");
                    vipPrices.get(i).setSelected(i == 0);
                }
                listAdapter.setNewData(vipPrices);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gain: //领取
                new GetVipReward().execute();
                break;
            case R.id.tv_pay://支付
                // This guards getSelected, which would fail on an empty list before any prices
                // have loaded.
                if (listAdapter.getData().isEmpty()) {
                    break;
                }
                VipPrice selected = listAdapter.getSelected();
                // The dialog shows the selected tier's name and price. Its callbacks start the
                // matching payment task, and that task reads the selection again when it runs.
                new PayDialog(this).setName(selected.getName())
                        .setPrice(selected.getPrice())
                        .setListener(new PayDialog.OnListener() {
                            @Override
                            public void onAlipay() {
                                new Alipay().execute();
                            }

                            @Override
                            public void onWechat() {
                                new WechatPay().execute();
                            }
                        }).show();
                break;
            case R.id.tv_service://客服
                Util.skip(this, ServiceActivity.class);
                break;
        }
    }

    /**
     * Builds an order number from "yx", the current time in milliseconds and a four-digit suffix.
     * nextInt(9999) gives 0 to 9998, and modulo 9000 plus 1000 maps that to 1000 to 9999; for
     * example, 9500 % 9000 + 1000 = 1500.
     */
    private String getOutTradeNo() {
        Random random = new Random();
        int randomInt = random.nextInt(9999);
        int randomSuffix = randomInt % 9000 + 1000;
        String oderNo = "yx" + System.currentTimeMillis() + randomSuffix;

        return oderNo;
    }

    /**
     * The handler is created on the main thread when the activity is constructed, so messages
     * posted from the pool thread in payTask are handled on the UI thread, where toasts and new
     * AsyncTasks may be started.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    // msg.obj is the map returned by payV2, and PayResult reads the status out of
                    // it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000".equals(resultStatus)) {
                        Util.toast(mContext, "支付成功！");
                        // Re-fetches the status so the navigation bar shows the new expiry.
                        new GetVipStatus().execute();
                    } else {
                        Util.toast(mContext, "支付失败！");
                    }
                    break;
            }
        }
    };

    /**
     * 通过线程池管理器来处理任务
     */
    private void payTask(final String payinfo) {
        try {
            // payV2 blocks while the Alipay payment runs, so it is kept off the main thread. The
            // catch covers only handing the task to the pool, not failures inside run.
            ThreadPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(VIPActivity.this);
                    Map<String, String> result = alipay.payV2(payinfo, true);
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    // The result goes back through handler instead of touching views from this
                    // worker thread.
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(mContext, "支付失败" + ex, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the status whenever the screen returns, including after coming back from a
        // payment app.
        new GetVipStatus().execute();
    }

    /**
     * Grid adapter that keeps one selected index alongside each VipPrice's own selected flag. The
     * two must agree for the highlight to match what getSelected returns.
     */
    class ListAdapter extends BaseQuickAdapter<VipPrice, BaseViewHolder> {

        private int selectedPosition = 0;

        ListAdapter(List<VipPrice> data) {
            super(R.layout.item_vip_price, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipPrice item) {
            // The selected state of the bg view drives the highlight for the chosen tier.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_time, item.getTime() + "天")
                    .setText(R.id.tv_coin, item.getPrice() + "元")
                    .getView(R.id.bg).setSelected(item.isSelected());

            // The tier index set in getPrice picks the icon and text colour; any unknown index
            // gets the same look as tier 0.
            switch (item.getTitle()) {
                case 0:
                    helper.setImageResource(R.id.iv_title, R.mipmap.wan_vip_2)
                            .setTextColor(R.id.tv_name, Color.parseColor("#C3C3C3"))
                            .setTextColor(R.id.tv_time, Color.parseColor("#C3C3C3"))
                            .setTextColor(R.id.tv_coin, Color.parseColor("#C3C3C3"));
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_title, R.mipmap.wan_vip_3)
                            .setTextColor(R.id.tv_name, Color.parseColor("#E2AA35"))
                            .setTextColor(R.id.tv_time, Color.parseColor("#E2AA35"))
                            .setTextColor(R.id.tv_coin, Color.parseColor("#E2AA35"));
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_title, R.mipmap.wan_vip_4)
                            .setTextColor(R.id.tv_name, Color.parseColor("#B389D3"))
                            .setTextColor(R.id.tv_time, Color.parseColor("#B389D3"))
                            .setTextColor(R.id.tv_coin, Color.parseColor("#B389D3"));
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_title, R.mipmap.wan_vip_5)
                            .setTextColor(R.id.tv_name, Color.parseColor("#51A9FF"))
                            .setTextColor(R.id.tv_time, Color.parseColor("#51A9FF"))
                            .setTextColor(R.id.tv_coin, Color.parseColor("#51A9FF"));
                    break;
                default:
                    helper.setImageResource(R.id.iv_title, R.mipmap.wan_vip_2)
                            .setTextColor(R.id.tv_name, Color.parseColor("#C3C3C3"))
                            .setTextColor(R.id.tv_time, Color.parseColor("#C3C3C3"))
                            .setTextColor(R.id.tv_coin, Color.parseColor("#C3C3C3"));
                    break;
            }
        }

        /**
         * Clears the old flag before setting the new one, so tapping the already selected cell
         * leaves it selected. Both rows are redrawn, and the index is updated last because the
         * earlier steps need the old value.
         */
        public void setSelected(int position) {
            getData().get(selectedPosition).setSelected(false);
            getData().get(position).setSelected(true);

            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);

            selectedPosition = position;
        }

        public VipPrice getSelected() {
            // Fails if the data is empty or shorter than selectedPosition; onClick checks for an
            // empty list first.
            return getItem(selectedPosition);
        }
    }

    /**
     * Claims the membership reward off the main thread, then toasts the server's message text from
     * getB.
     */
    class GetVipReward extends AsyncTask<Void, Void, ABResult> {
        @Override
        protected ABResult doInBackground(Void... params) {
            GetDataImpl getData = GetDataImpl.getInstance(mContext);
            ABResult reward = getData.getVipReward();
            return reward;
        }

        @Override
        protected void onPostExecute(ABResult s) {
            super.onPostExecute(s);
            if (s != null) {
                Util.toast(mContext, s.getB());
            }
        }
    }

    /**
     * Requests an Alipay order for the selected tier. On a SUCCESS code, the returned data is the
     * order string passed to payTask.
     */
    class Alipay extends AsyncTask<Void, Void, ResultCode> {
        @Override
        protected ResultCode doInBackground(Void... params) {
            // Sends the channel code "zfb", the tier price and name, the user, agent and device
            // identifiers, and a fresh number from getOutTradeNo.
            ResultCode alipay = GetDataImpl.getInstance(mContext)
                    .alipayVip("zfb",
                            listAdapter.getSelected().getPrice(),
                            MyApplication.username,
                            APPUtil.getAgentId(mContext),
                            getOutTradeNo(),
                            MyApplication.appId,
                            MyApplication.imei,
                            listAdapter.getSelected().getName());
            return alipay;
        }

        @Override
        protected void onPostExecute(ResultCode s) {
            super.onPostExecute(s);
            // A null result is treated as no response from the server.
            if (s == null) {
                Util.toast(mContext, "服务端未响应");
                return;
            }
            if (SUCCESS.equals(s.code)) {
                LogUtils.e("支付宝支付服务器返回数据：：：：：" + s.data);
                try {
                    // s.data is stored under one key and read back as a string before it is handed
                    // to payTask.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("PRIVATE", s.data);
                    String payinfo = jsonObject.getString("PRIVATE");

                    payTask(payinfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Util.toast(mContext, "服务端异常请稍后重试！");
                }
            } else {
                // Any other code shows the server's msg.
                Util.toast(mContext, s.msg);
            }
        }
    }

    /**
     * Fetches the membership status. A monthcard of 1 shows the expiry time in the navigation bar;
     * any other value shows the not-opened text.
     */
    class GetVipStatus extends AsyncTask<Void, Void, VipStatus> {
        @Override
        protected VipStatus doInBackground(Void... voids) {
            GetDataImpl getData = GetDataImpl.getInstance(mContext);
            VipStatus vIPStatus = getData.getVipStatus();
            return vIPStatus;
        }

        @Override
        protected void onPostExecute(VipStatus s) {
            super.onPostExecute(s);
            if (s != null) {
                mBinding.navigation.setMoreText(s.getMonthcard() == 1 ? "到期时间：" + s.getEndtime() : "暂未开通");
            }
        }
    }

    /**
     * Requests a WeChat order for the selected tier and, on code "1", launches WeChat with the
     * signed fields from the response.
     */
    class WechatPay extends AsyncTask<Void, Void, ResultCode> {
        @Override
        protected ResultCode doInBackground(Void... voids) {
            try {
                ResultCode wechat = GetDataImpl.getInstance(getApplicationContext()).wechatVip("wx", listAdapter.getSelected().getPrice(), MyApplication.username, APPUtil.getAgentId(mContext), getOutTradeNo(), MyApplication.appId, MyApplication.imei,
                        listAdapter.getSelected().getName());
                return wechat;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResultCode s) {
            super.onPostExecute(s);
            if (s == null) {
                Util.toast(mContext, "服务端未响应");
                return;
            }

            if ("1".equals(s.code)) {
                LogUtils.e("微信支付服务器返回数据：：：：：" + s.data);
                // Both creation and registration use the app id from resources, and the app is
                // registered before sendReq.
                if (WXapi == null) {
                    WXapi = WXAPIFactory.createWXAPI(VIPActivity.this, getString(R.string.wechat_app_id), true);
                }
                // Without WeChat installed, the order is abandoned with a toast.
                if (!WXapi.isWXAppInstalled()) {
                    Toast.makeText(VIPActivity.this, "请安装微信后在进行授权登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXapi.registerApp(getString(R.string.wechat_app_id));

                PayReq req = new PayReq();
                try {
                    // s.data must be a JSON object holding these seven keys. If parsing fails
                    // partway, the exception is only logged and the request is still sent with the
                    // fields set so far.
                    JSONObject jsonObject = new JSONObject(s.data);
                    req.appId = jsonObject.getString("appid");
                    req.partnerId = jsonObject.getString("partnerid");
                    req.prepayId = jsonObject.getString("prepayid");
                    req.nonceStr = jsonObject.getString("noncestr");
                    req.timeStamp = jsonObject.getString("timestamp");
                    req.packageValue = jsonObject.getString("package");
                    req.sign = jsonObject.getString("sign");
                    req.extData = "app data"; // optional
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If sendReq returns false, a toast is shown and the activity closes.
                boolean success = WXapi.sendReq(req);
                if (!success) {
                    Toast.makeText(VIPActivity.this, "签名失败!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(VIPActivity.this, s.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One price tier. title and isSelected are set on the client by getPrice and ListAdapter;
     * getTime and setTime use the day field, and getPrice and setPrice use jg.
     */
    public static class VipPrice {
        private int title;
        private String name;
        private String day;
        private String jg;
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return day;
        }

        public void setTime(String time) {
            this.day = time;
        }

        public String getPrice() {
            return jg;
        }

        public void setPrice(String price) {
            this.jg = price;
        }
    }
}
