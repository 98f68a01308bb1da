/*
 * Shows one deal's picture, title, game and price, taken from intent extras, and lets the user pay
 * for it through Alipay or WeChat. onCreate reads the extras before building the views and then
 * opens the purchase notice dialog. The two check images switch the shared payWay field, which the
 * pay button reads. For Alipay, the order is placed on an AsyncTask, the returned string goes to
 * PayTask on a pool thread, and the result comes back through handler as a toast. For WeChat,
 * WechatPay places the order and turns the JSON reply into a PayReq sent through IWXAPI.
 */
package com.qualara.gamebox.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.PayResult;
import com.qualara.gamebox.domain.ResultCode;
import com.qualara.gamebox.fragment.DialogDealBuyNotice;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.ThreadPoolManager;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 游戏交易 - 支付页面
 */
@SuppressLint("HandlerLeak")
public class DealPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys under which the launching page passes the deal's data.
     */
    public static final String DEAL_ID = "DEAL_ID";
    public static final String DEAL_PIC = "DEAL_PIC";
    public static final String DEAL_GAMENAME = "DEAL_GAMENAME";
    public static final String DEAL_TITLE = "DEAL_TITLE";
    public static final String DEAL_PRICE = "DEAL_PRICE";
    public static final String DEAL_DESC = "DEAL_DESC";
    //支付方式
    private static final String PAYWAY_ZFB = "zfb";
    private static final String PAYWAY_WX = "wx";
    /**
     * what value for Alipay result messages posted to handler by payTask.
     */
    private static final int RQF_PAY = 1000;
    private String dealId;
    private String dealPic;
    private String dealGameName;
    private String dealTitle;
    private String dealPrice;
    private String dealDesc;
    /**
     * Alipay is the chosen way until a check image is tapped.
     */
    private String payWay = PAYWAY_ZFB;
    private JSONObject payDate;
    private ImageView imageGame, imageZfbCheck, imageWXCheck;
    private TextView textTitle, textGameName, textPrice;
    private Button btnPay;
    private IWXAPI WXapi;

    /**
     * Created on the main thread while the activity is built, so handleMessage runs there and may
     * show toasts for results sent from the pool thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case RQF_PAY: {
                    //支付宝返回预下单的事件报告给主页面显示提示
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //支付宝返回此次支付结果及加签，建议对支付宝签名信息及加签验签
                    payResult.getResult();
                    //同步状态
                    String resultStatus = payResult.getResultStatus();
                    //判断状态码，9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        Toast.makeText(DealPayActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any status other than exactly "9000" lands here and is reported as a
                        // failure.
                        Toast.makeText(DealPayActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_pay);
        APPUtil.settoolbar(getWindow(), this);
        // Extras must be read first, because intiViews puts them on screen.
        getData(getIntent());
        intiViews();
        // The purchase notice dialog opens each time this page is created, over the filled views.
        DialogDealBuyNotice.showDialog(getSupportFragmentManager());
    }

    private void getData(Intent intent) {
        dealId = intent.getStringExtra(DEAL_ID);
        dealPic = intent.getStringExtra(DEAL_PIC);
        dealGameName = intent.getStringExtra(DEAL_GAMENAME);
        dealTitle = intent.getStringExtra(DEAL_TITLE);
        dealPrice = intent.getStringExtra(DEAL_PRICE);
    }

    private void intiViews() {
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        ((TextView) findViewById(R.id.tv_time)).setText("商品信息");
        imageGame = findViewById(R.id.iv);
        textTitle = findViewById(R.id.tv_title);
        textGameName = findViewById(R.id.tv_game);
        textPrice = findViewById(R.id.tv_price);
        // Glide loads dealPic into the image asynchronously, bound to this activity.
        Glide.with(DealPayActivity.this).load(dealPic).into(imageGame);
        textTitle.setText(dealTitle);
        textGameName.setText(dealGameName);
        textPrice.setText(dealPrice);

        imageZfbCheck = findViewById(R.id.image_zfb_check);
        imageWXCheck = findViewById(R.id.image_wx_check);
        // Both check images and the pay button share onClick, which tells them apart by id.
        imageZfbCheck.setOnClickListener(this);
        imageWXCheck.setOnClickListener(this);
        btnPay = findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_pay) {
            // Uses the way set by the last tapped check image; any value other than zfb goes to
            // WeChat.
            if (payWay.equals(PAYWAY_ZFB)) {
                new AsyncTask<Void, Void, ResultCode>() {
                    @Override
                    protected ResultCode doInBackground(Void... voids) {
                        // Runs off the main thread; getOutTradeNo makes a fresh order number on
                        // every tap.
                        return GetDataImpl.getInstance(DealPayActivity.this).
                                OfficialDeal(payWay, dealPrice, MyApplication.username, getOutTradeNo(),
                                        APPUtil.getAgentId(DealPayActivity.this), dealTitle, dealDesc, dealId);
                    }

                    @Override
                    protected void onPostExecute(ResultCode resultCode) {
                        super.onPostExecute(resultCode);
                        // A null result means no usable reply, so a toast is shown and no payment
                        // starts.
                        if (resultCode == null) {
                            Util.toast(context, "服务器错误，请稍后再试");
                            return;
                        }
                        // Only code "1" passes the returned data on to payTask.
                        if ("1".equals(resultCode.code)) {
                            LogUtils.e("支付宝支付服务器返回数据：：：：：" + resultCode.data);
                            try {
                                payDate = new JSONObject();
                                payDate.put("PRIVATE", resultCode.data);
                                payTask(payDate.getString("PRIVATE"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(DealPayActivity.this, "服务端异常请稍后重试！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Falls back to a fixed message when the server sends no msg.
                            String msg = resultCode.msg;
                            if (msg == null)
                                msg = "支付宝本地服务器错误！";
                            Toast.makeText(DealPayActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            } else {
                new WechatPay().execute();
            }
        } else if (id == R.id.image_wx_check) {
            // Choosing WeChat swaps the two icons, so deal_check1 always marks the chosen way.
            payWay = PAYWAY_WX;
            imageZfbCheck.setImageResource(R.mipmap.deal_check2);
            imageWXCheck.setImageResource(R.mipmap.deal_check1);
        } else if (id == R.id.image_zfb_check) {
            payWay = PAYWAY_ZFB;
            imageZfbCheck.setImageResource(R.mipmap.deal_check1);
            imageWXCheck.setImageResource(R.mipmap.deal_check2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 closes this page; other results are ignored.
        switch (requestCode) {
            case 200:
                this.finish();
                break;
        }
    }

    /**
     * 生成本地订单号
     */
    private String getOutTradeNo() {
        long time = System.currentTimeMillis();
        Random r = new Random();
        // nextInt(9999) gives 0 to 9998, and taking it modulo 9000 and adding 1000 maps it into
        // 1000 to 9999; for example, 9500 becomes 500 + 1000 = 1500.
        int rand = (r.nextInt(9999) % (9999 - 1000 + 1) + 1000);
        // The order number is the current time in milliseconds followed by the four-digit random
        // value.
        return "" + System.currentTimeMillis() + rand;
    }

    /**
     * 调用开启子线程并启动支付宝客户端与支付宝服务器prepare下单
     *
     * @param mPrivate 从服务器prepare下支付宝单获取到的加签后的信息
     */
    private void payTask(String mPrivate) {
        try {
            // payV2 blocks until the Alipay flow ends, so it runs on a pool thread and hands its
            // result map to handler instead of touching views.
            ThreadPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(DealPayActivity.this);
                    Map<String, String> result = alipay.payV2(mPrivate, true);
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "支付失败" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Places a WeChat order on a background thread, then on the main thread turns the server's
     * JSON reply into a PayReq.
     */
    class WechatPay extends AsyncTask<Void, Void, ResultCode> {

        @Override
        protected ResultCode doInBackground(Void... voids) {
            // Any exception from the request becomes null, which onPostExecute reports as no
            // response.
            try {
                //返回微信服务器支付信息
                return GetDataImpl.getInstance(getApplicationContext()).
                        OfficialWXDeal(payWay, dealPrice, MyApplication.username, getOutTradeNo(),
                                APPUtil.getAgentId(DealPayActivity.this), dealTitle, dealDesc, dealId);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResultCode resultCode) {
            super.onPostExecute(resultCode);
            if (resultCode == null) {
                Util.toast(context, "服务端未响应");
            } else if ("1".equals(resultCode.code)) {
                //服务器下单成功，返回的信息处理。
                //具体内容如下：appid partnerid prepayid ...
                String appId = resultCode.data;
                LogUtils.e("微信支付服务器返回数据：：：：：" + resultCode.data);
                // The IWXAPI instance is created on the first successful reply and reused after
                // that.
                if (WXapi == null) {
                    WXapi = WXAPIFactory.createWXAPI(DealPayActivity.this, appId, true);
                }
                // Without the WeChat app installed, the flow stops here and no request is sent.
                if (!WXapi.isWXAppInstalled()) {
                    Toast.makeText(DealPayActivity.this, "请安装微信后在进行授权登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXapi.registerApp(appId);
                PayReq request = new PayReq();
                try {
                    // Fields are copied in order; a missing key throws, leaves the remaining
                    // fields unset, and the request is still sent.
                    JSONObject jo = new JSONObject(resultCode.data);
                    request.appId = jo.getString("appid");
                    request.partnerId = jo.getString("partnerid");
                    request.prepayId = jo.getString("prepayid");
                    request.nonceStr = jo.getString("noncestr");
                    request.timeStamp = jo.getString("timestamp");
                    request.packageValue = jo.getString("package");
                    request.sign = jo.getString("sign");
                    request.extData = "app data";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If sendReq returns false, a toast is shown and the page closes.
                if (!WXapi.sendReq(request)) {
                    Toast.makeText(DealPayActivity.this, "签名失败!", Toast.LENGTH_SHORT).show();
                    DealPayActivity.this.finish();
                }
            } else {
                String msg = resultCode.msg;
                if (msg == null)
                    msg = "微信本地服务器错误！";
                Toast.makeText(DealPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
