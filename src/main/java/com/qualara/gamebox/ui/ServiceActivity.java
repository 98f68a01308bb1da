/*
 * Asks the server for customer-service contacts, keyed by this install's agent id from APPUtil. It
 * writes the QQ number and phone into two labels, and nothing changes on screen until the reply
 * arrives.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CustomerResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * How to reach customer service, as the server tells it for this channel.
 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        NetWork.getInstance().getCustomerUrl(APPUtil.getAgentId(this), new OkHttpClientManager.ResultCallback<CustomerResult>() {
            // Errors are ignored, so the labels keep their layout text.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(CustomerResult response) {
                // A null reply or null c also leaves both labels unchanged. Otherwise both are
                // filled together with their captions; a null getQq or getTel would show as the
                // text null.
                if (response != null && response.getC() != null) {
                    ((TextView) findViewById(R.id.tv_qq)).setText("客服QQ：" + response.getC().getQq());
                    ((TextView) findViewById(R.id.tv_tel)).setText("客服电话：" + response.getC().getTel());
                }
            }
        });
    }
}
