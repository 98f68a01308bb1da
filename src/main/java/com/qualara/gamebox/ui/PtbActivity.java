/*
 * Coin top-up screen. onCreate wires the pay button and loads the balance through getMyInfo. A tap
 * checks the typed amount and then opens PayDialog, whose choice starts an Alipay or WechatPay
 * AsyncTask. Each task asks GetDataImpl, off the UI thread, to create a server order.
 * onPostExecute then hands the returned data to that payment SDK on the UI thread. Only the Alipay
 * path reloads the balance afterwards, by calling getMoney again once the SDK answers.
 */
package com.qualara.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.PayDialog;
import com.qualara.gamebox.domain.PayResult;
import com.qualara.gamebox.domain.ResultCode;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.post.MyResult;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.view.Navigation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.Request;

/**
 * Tops up platform coins: shows the balance, and pays the amount typed (in yuan) through Alipay
 * or WeChat; the balance is only raised by what the payment app reports paid.
 */
public class PtbActivity extends BaseActivity {

    private TextView tvMoney;
    private EditText etAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptb);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        tvMoney = findViewById(R.id.tv_money);
        etAmount = findViewById(R.id.et_amount);
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            // An empty field short-circuits before any parsing, and zero or negative amounts are
            // refused. The text is read as an int here, while the tasks read it again as a double.
            if (TextUtils.isEmpty(etAmount.getText()) || Integer.parseInt(etAmount.getText().toString()) <= 0) {
                toast("请输入充值金额");
                return;
            }
            // The dialog only displays the amount with its unit; the value actually charged is
            // read again when a payment task is constructed.
            new PayDialog(this).setName("平台币").setPrice(etAmount.getText() + "元")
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
        });
        // The balance is loaded once on open; failures and null replies leave tvMoney unchanged.
        getMoney();
    }

    /**
     * Fetches the user info and writes its money value into tvMoney. It runs on open and again
     * after an Alipay payment reported as paid.
     */
    private void getMoney() {
        NetWork.getInstance().getMyInfo(new OkHttpClientManager.ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(MyResult response) {
                if (response != null && response.getC() != null) {
                    tvMoney.setText("平台币余额：" + response.getC().getMoney());
                }
            }
        });
    }

    private String getOrderId() {
        // Joins the prefix, the current milliseconds and a number from 1000 to 9999. For example,
        // time 123456789 and Math.random 0.5 give 0.5*9000+1000 = 5500, so the id is
        // yx1234567895500.
        return "yx" + System.currentTimeMillis() + (int) (Math.random() * 9000 + 1000);
    }

    /**
     * Creates an order through alipayServer in the background, then pays it in the Alipay app.
     */
    class Alipay extends AsyncTask<Void, Void, ResultCode> {
        /**
         * The field is read when the task object is built, just before execute, so later edits to
         * the field do not change this payment.
         */
        private final double amount = Double.parseDouble(etAmount.getText().toString());

        @Override
        protected ResultCode doInBackground(Void... voids) {
            // A blocking network call, hence doInBackground. A fresh id from getOrderId goes along
            // with appId, username, imei and the agent id.
            return GetDataImpl.getInstance(mContext).alipayServer(MyApplication.appId, amount, MyApplication.username,
                    getOrderId(), MyApplication.imei, APPUtil.getAgentId(mContext));
        }

        @Override
        protected void onPostExecute(ResultCode s) {
            // A null result means the server returned nothing. Only a code equal to SUCCESS goes
            // on to payment; any other code shows the server's msg.
            if (s == null) {
                toast("服务端未响应");
            } else if (SUCCESS.equals(s.code)) {
                // The order is paid in the Alipay app; only its "9000" answer counts as paid.
                new Thread(() -> {
                    // payV2 blocks until the Alipay app returns, so it runs on its own thread with
                    // s.data as the order info; the result is posted back through runOnUiThread.
                    Map<String, String> result = new PayTask(PtbActivity.this).payV2(s.data, true);
                    runOnUiThread(() -> {
                        if ("9000".equals(new PayResult(result).getResultStatus())) {
                            toast("支付成功！");
                            // Reloads the balance so the new coins show.
                            getMoney();
                        } else {
                            toast("支付失败！");
                        }
                    });
                }).start();
            } else {
                toast(s.msg);
            }
        }
    }

    /**
     * Same flow through WeChat. The server reply must carry code "1", and its data must be JSON
     * holding the pay parameters.
     */
    class WechatPay extends AsyncTask<Void, Void, ResultCode> {
        private final double amount = Double.parseDouble(etAmount.getText().toString());

        @Override
        protected ResultCode doInBackground(Void... voids) {
            // No order id is generated on this path; an empty string fills that slot, and the
            // product name is fixed.
            return GetDataImpl.getInstance(mContext).weChatServer(MyApplication.appId, amount, MyApplication.username,
                    "", APPUtil.getAgentId(mContext), "平台币");
        }

        @Override
        protected void onPostExecute(ResultCode s) {
            if (s == null) {
                toast("服务端未响应");
                return;
            }
            if (!"1".equals(s.code)) {
                toast(s.msg);
                return;
            }
            // The install check comes before registerApp; without WeChat installed, no request is
            // built or sent.
            IWXAPI api = WXAPIFactory.createWXAPI(PtbActivity.this, getString(R.string.wechat_app_id), true);
            if (!api.isWXAppInstalled()) {
                toast("请安装微信后在进行授权登录");
                return;
            }
            api.registerApp(getString(R.string.wechat_app_id));
            PayReq req = new PayReq();
            try {
                // Copies the seven fields from the JSON in data onto PayReq, one key per field.
                JSONObject jsonObject = new JSONObject(s.data);
                req.appId = jsonObject.getString("appid");
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                req.sign = jsonObject.getString("sign");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // sendReq only reports whether the request was handed to WeChat. This task neither
            // waits for a payment outcome nor refreshes the balance.
            if (!api.sendReq(req)) {
                toast("签名失败!");
            }
        }
    }
}
