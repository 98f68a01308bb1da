/*
 * Shows one mall item whose id and title arrive as the "id" and "name" intent extras. The image,
 * name, stock, price and description are filled from the first entry of the detail response. The
 * exchange button sends the same id with MyApplication.id on a background AsyncTask and shows the
 * server's message as a toast.
 */
package com.qualara.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.MallDetialResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

/**
 * 商城商品详情页面
 */
public class MallDetailActivity extends BaseActivity {
    private ImageView malldetail_sdv;
    private TextView malldetail_tv_name;
    private TextView malldetail_tv_inventory;
    private TextView malldetail_tv_score;
    private TextView malldetail_tv_content;
    /**
     * Item id from the intent; read both by initData and by every exchange click.
     */
    private String gid;
    private Button malldetail_btn_exchage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail);
        // Set before initView and initData because both the click handler and the Glide call use
        // it.
        context = this;
        initView();
        String title = getIntent().getStringExtra("name");
        initTitle(R.id.navigation_title,R.id.iv_back,title);
        gid = getIntent().getStringExtra("id");
        initData(gid);
        APPUtil.settoolbar(getWindow(),this);
    }

    private void initView(){
        malldetail_sdv = findViewById(R.id.malldetail_sdv);
        malldetail_tv_name = findViewById(R.id.malldetail_tv_name);
        malldetail_tv_inventory = findViewById(R.id.malldetail_tv_inventory);
        malldetail_tv_score = findViewById(R.id.malldetail_tv_score);
        malldetail_tv_content = findViewById(R.id.malldetail_tv_content);
        malldetail_btn_exchage = findViewById(R.id.malldetail_btn_exchage);
        malldetail_btn_exchage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange request runs in doInBackground, off the main thread, and
                // onPostExecute shows the result on the main thread. Each click starts a new task,
                // so repeated taps send repeated requests.
                new AsyncTask<Void, Void, ABCResult>() {
                    @Override
                    protected ABCResult doInBackground(Void... params) {
                        return GetDataImpl.getInstance(context).getExchageGiftUrl(gid, MyApplication.id);
                    }

                    @Override
                    protected void onPostExecute(ABCResult response) {
                        super.onPostExecute(response);
                        // A null result shows nothing; any other result, success or failure, is
                        // shown through its getB message.
                        if (response == null) {
                            return;
                        }
                        LogUtils.e(response.toString());
                        Util.toast(context,response.getB());
                    }
                }.execute();
            }
        });
    }

    private void initData(String gid){
        // Request failures are ignored, leaving the views as laid out.
        NetWork.getInstance().getMallDetailUrl(gid, new OkHttpClientManager.ResultCallback<MallDetialResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MallDetialResult response) {
                if (response == null){
                    return;
                }
                // Only a getA of "1" fills the views, and only from the first list element; stock
                // gets a 库存 prefix and price a 金币 suffix.
                if ("1".equals(response.getA())){
                    Glide.with(context).load(response.getC().get(0).getImage()).into(malldetail_sdv);
                    malldetail_tv_name.setText(response.getC().get(0).getName());
                    malldetail_tv_inventory.setText("库存"+response.getC().get(0).getQuantity());
                    malldetail_tv_score.setText(response.getC().get(0).getPrice()+"金币");
                    malldetail_tv_content.setText(response.getC().get(0).getDetails());
                }
            }
        });
    }
}
