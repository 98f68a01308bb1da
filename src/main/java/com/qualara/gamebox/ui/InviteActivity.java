/*
 * Shows an invite-friends screen. It loads invite figures for MyApplication.id into three text
 * views and pushes the rule block down by a third of the screen height. The invite button opens
 * LoginActivity when the user is not logged in. Otherwise it fetches share content and opens a
 * ShareDialog whose link is built from HttpUrl.URL_RELEASE and the user id.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.ShareDialog;
import com.qualara.gamebox.domain.InvateMessageResult;
import com.qualara.gamebox.domain.InvateResult;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.DimensionUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 文件描述:邀请好友
 */
public class InviteActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Set to this activity in onCreate, before any listener that uses it can run.
     */
    private Context context;
    private LinearLayout invate_ll_rule;//规则
    private Button btn_invate;//邀请好友按钮
    private TextView tv_bigword;//规则
    private TextView invate_tv_ruleconten;//平台币金额
    private TextView  invate_tv_number;//显示人数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);
        context=this;
        // initView must come before getData, because the response callback writes into the views
        // found there.
        initView();
        getData();
        immersion(R.color.transparent,false);
    }

    private void getData() {
        NetWork.getInstance().getInvateUrl(MyApplication.id, new OkHttpClientManager.ResultCallback<InvateResult>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(final InvateResult response) {
                // With no body, the text views keep whatever the layout gave them.
                if( response.getC()==null){
                    return;
                }
                // Each value is followed by a line break and its unit, for example 3 becomes
                // "3\n个".
                invate_tv_number.setText(response.getC().getNumber()+"\n个");
                invate_tv_ruleconten.setText(response.getC().getMoney()+"\n(平台币)");
                tv_bigword.setText(response.getC().getBigword());

            }
        });
    }

    private void initView() {
        btn_invate=(Button) findViewById(R.id.btn_invate);
        btn_invate.setOnClickListener(this);
        tv_bigword=(TextView)findViewById(R.id.invate_tv_rulecontent);
        invate_tv_ruleconten=(TextView)findViewById(R.id.invate_tv_ruleconten);
        invate_tv_number=(TextView)findViewById(R.id.invate_tv_number);
        invate_ll_rule=(LinearLayout)findViewById(R.id.invate_ll_rule);
        // The cast needs invate_ll_rule's parent to be a RelativeLayout; the top margin is a third
        // of DimensionUtil.getHeight, for example 1920 gives 640.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) invate_ll_rule.getLayoutParams();
        params.topMargin=DimensionUtil.getHeight(this)/3;
        invate_ll_rule.setLayoutParams(params);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_invate) {//邀请好友
                if(!MyApplication.isLogined){
                    startActivity(new Intent(context, LoginActivity.class));
                }else{
                    NetWork.getInstance().getInvateMessage(new OkHttpClientManager.ResultCallback<InvateMessageResult>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(final InvateMessageResult response) {
                            // Only an a value of 1 opens the dialog; any other value shows the
                            // toast about missing invite information, and network errors are
                            // ignored.
                            if(response.getA()==1){
                                new ShareDialog(InviteActivity.this).setTitle(response.getC().getTitle())
                                        .setDescribe(response.getC().getExcerpt())
                                        .setImgUrl(response.getC().getImg())
                                        .setUrl(HttpUrl.URL_RELEASE + "welcome/index?uid=" + MyApplication.id).show();
                            }else{
                                Util.toast(InviteActivity.this,"平台未填写邀请信息！");
                            }
                        }
                    });

                }
        } else if (id == R.id.iv_back) {
                finish();
        }
    }

}
