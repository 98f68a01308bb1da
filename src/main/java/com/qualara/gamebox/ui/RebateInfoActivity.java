/*
 * Rebate application form, used both for a new application and for reapplying after a rejection,
 * filled from extras written by startSelf. implement binds the views and keeps time, user name and
 * game id in fields. It shows money, game name and account, and puts the expt note into the note
 * field when one was passed. submitInfo checks that zone and role name are filled in. It then
 * sends them with the h5 extra, the stored user, gid and time, role id and note. Any response
 * shows the server message and closes the screen; an error only shows a toast.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.RebateBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

//申请或查看返利 信息提交
public class RebateInfoActivity extends WishesBaseActivity implements View.OnClickListener {
    private EditText editZone;
    private EditText editRoleName;
    private EditText editRoleId;
    private EditText editNote;

    private TextView tvGameName;
    private TextView tvChageMoney;
    private TextView tvAccount;
    private TextView tvChargeTime;
    private TextView tvExt;

    private Button applyRebate;
    private Button recharge;

    private RebateBean mBean;
    /**
     * userName, gid and time are captured in implement and sent again by submitInfo.
     */
    private String userName;
    private String gid;
    private String time;

    /**
     * Overload with no expt, used for apply-tab entries. The intent then has no "expt" extra and
     * getStringExtra returns null for it.
     */
    public static void startSelf(Context context, String username,String time,String gid,String addition,String money,String gamename,String h5){
        Intent intent=new Intent(context,RebateInfoActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("userName",username);
        intent.putExtra("gid",gid);
        intent.putExtra("addition",addition);
        intent.putExtra("money",money);
        intent.putExtra("gameName",gamename);
        intent.putExtra("h5",h5);
        context.startActivity(intent);
    }
    /**
     * Overload for rejected records that also carries expt. The extra keys here must match the
     * ones read in implement and submitInfo.
     */
    public static void startSelf(Context context, String username, String time, String gid, String addition, String money, String gamename,String expt,String h5){
        Intent intent=new Intent(context,RebateInfoActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("userName",username);
        intent.putExtra("gid",gid);
        intent.putExtra("addition",addition);
        intent.putExtra("money",money);
        intent.putExtra("gameName",gamename);
        intent.putExtra("expt",expt);
        intent.putExtra("h5",h5);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_rebate_submit;
    }

    @Override
    protected void implement() {
        Navigation navigation=(Navigation)findViewById(R.id.navigation);
        navigation.setFinish(this);
        applyRebate = (Button) findViewById(R.id.submit_btn);
        applyRebate.setOnClickListener(this);

        editZone = (EditText) findViewByIdSelf(R.id.rebate_info_zone);
        editRoleName = (EditText) findViewById(R.id.rebate_info_role_name);
        editRoleId = (EditText) findViewById(R.id.rebate_info_role_id);
        editNote = (EditText) findViewById(R.id.game_note_edit);


        tvGameName=(TextView)findViewById(R.id.game_name_edit);
        tvChageMoney=(TextView)findViewById(R.id.charge_money_edit);
        tvAccount=(TextView)findViewById(R.id.account_edit);
        tvChargeTime=(TextView)findViewById(R.id.charge_time_text);
        // This is the same view id as editNote, so the note submitted is whatever that field
        // holds, prefilled or typed.
        tvExt=(TextView)findViewById(R.id.game_note_edit);

        Intent intent=getIntent();
        time=intent.getStringExtra("time");
        userName=intent.getStringExtra("userName");
        gid=intent.getStringExtra("gid");

        tvChargeTime.setText(time);
        // The account shown comes from MyApplication.username, while submitInfo sends the userName
        // extra.
        tvAccount.setText(MyApplication.username);
        tvChageMoney.setText(intent.getStringExtra("money"));
        tvGameName.setText(intent.getStringExtra("gameName"));
        // With the first overload expt is null, so the note field is set to empty text.
        try{
           String expt= intent.getStringExtra("expt");
            tvExt.setText(expt);
        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                submitInfo();
                break;
        }
    }

    private void submitInfo(){
        String zone=editZone.getText().toString();
        String roleName=editRoleName.getText().toString();
        String roleId=editRoleId.getText().toString();
        String note=tvExt.getText().toString();
        // Zone and role name are required and each gives its own toast. Role id and note may be
        // empty.
        if(TextUtils.isEmpty(zone)){
            Toast.makeText(this,"区服信息为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(roleName)){
            Toast.makeText(this,"角色名为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // h5 is read from the launching intent at submit time rather than stored in a field.
        Intent intent=getIntent();
        NetWork.getInstance().submitRebateInfo(intent.getStringExtra("h5"),userName,gid,time, zone, roleId, roleName, note, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(RebateInfoActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // The screen closes on any response, whatever its result code. The server message
                // in B is the only feedback.
                Toast.makeText(RebateInfoActivity.this,response.getB(),Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
