/*
 * Collects a complaint about a game and submits it with screenshots. The user finds a game through
 * a live search, picks one of nine categories, describes the problem, gives a QQ number, attaches
 * three to nine images, and types back a four-digit code shown on screen. Text typed into the game
 * field starts a network search whose results fill a dropdown; picking a result writes its name
 * back into the field, while a short-lived flag stops that write from starting another search.
 * Images live in mListPhoto, where flag 2 entries are picked images and one flag 1 entry, kept
 * last, acts as the add button whenever fewer than nine images are held. The submit button checks
 * the fields in order, builds File objects from the image paths, and sends them with the device
 * model and the category number through GetDataImpl; on success it shows the server's message and
 * closes the screen.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealsellPhotoAdapter;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.domain.DealsellPhotoBean;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

public class ComplaintActivity extends AppCompatActivity {

    private EditText edit_game,edit_qq,edit_yzm;
    private EditText problem;
    private TextView phone_vlaue;
    private RecyclerView recyclerViewPhoto, game_list, select_list;
    private List<DealsellPhotoBean> mListPhoto;
    private DealsellPhotoAdapter adapterPhoto;
    private TextView text_yzm,button;
    /**
     * Creation time in milliseconds; only its last four digits are used, to build yzm.
     */
    private long time;
    /**
     * Upper bound on picked images, used to limit how many the selector may return.
     */
    private final int MAX_PHOTO=9;

    /**
     * Search results behind gameAdapter, cleared at the start of every search.
     */
    private List<AllGameResult.ListsBean> datas=new ArrayList<>();
    private GameAdapter gameAdapter;
    private List<String> SelectDatas=new ArrayList<>();
    private selectAdapter selectadapter;
    /**
     * The chosen category as a 1-based index into SelectDatas, defaulting to the first entry.
     */
    private int select=1;
    /**
     * Position of the last picked search result; it is only written here.
     */
    private int gameselect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_white)
                .statusBarDarkFont(true)
                .init();
        time=System.currentTimeMillis();
        // Appends the thousands, hundreds, tens and ones digits of the timestamp as text, so a
        // time ending in 4827 gives the code "4827". yzm starts as "" because its field
        // initializer runs before onCreate.
        yzm+=time%10000/1000;
        yzm+=time%1000/100;
        yzm+=time%100/10;
        yzm+=time%10;
        Log.i("aaa", MyApplication.id);
        initview();
    }

    private void initview(){
        Navigation navigation=findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setMoreClickListener(v->{
            Util.skip(this,MyComplaintActivity.class);
        });

        edit_qq=findViewById(R.id.edit_qq);
        problem=findViewById(R.id.problem);
        button=findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered code must match yzm exactly as a string before any other field is
                // checked.
                if(edit_yzm.getText().toString().equals("")|| !edit_yzm.getText().toString().equals(yzm)){
                    Toast.makeText(ComplaintActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(edit_game.getText().toString())){
                    Toast.makeText(ComplaintActivity.this, "请输入游戏名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(problem.getText().toString())){
                    Toast.makeText(ComplaintActivity.this, "请输入问题描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(edit_qq.getText().toString())){
                    Toast.makeText(ComplaintActivity.this, "请输入qq号,以便我们及时联系", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The size includes the trailing add entry when one is present. With 3 images plus
                // that entry the size is 4 and passes; with 2 images it is 3 and fails.
                if(mListPhoto.size()<4){
                    Toast.makeText(ComplaintActivity.this, "游戏截图不少于3张", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(mListPhoto.size()>9){
                    Toast.makeText(ComplaintActivity.this, "游戏截图不多于9张", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The images fill the leading slots because the add entry is always kept last, so
                // the first getPhotoCount() entries are exactly the images.
                File files[]=new File[getPhotoCount()];
                for (int i=0;i<files.length;i++){
                    files[i]=new File(mListPhoto.get(i).getPath());
                }
                GetDataImpl.dealSellCallback callback =new GetDataImpl.dealSellCallback() {
                    @Override
                    public void success(ABCResult result) {
                        Toast.makeText(ComplaintActivity.this, result.getB(), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void failure(String info) {
                        Toast.makeText(ComplaintActivity.this, info, Toast.LENGTH_SHORT).show();
                    }
                };
                // The category is sent as its 1-based number in text, for example "3" for the
                // third entry.
                GetDataImpl.getInstance(ComplaintActivity.this).SumbitComplanit(Build.MODEL, problem.getText().toString(), edit_qq.getText().toString(),""+select, edit_game.getText().toString(), files, callback);
            }
        });

        game_list = findViewById(R.id.game_list);
        gameAdapter =new GameAdapter(datas);
        game_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        game_list.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // ischange is set before setText so that afterTextChanged skips a search for the
                // name being written in. The Timer clears it one second later on its own thread.
                ischange=true;
                gameselect = position;
                edit_game.setText(datas.get(position).getGamename());
                game_list.setVisibility(View.GONE);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ischange=false;
                    }
                },1000);
            }
        });

        // edit_game is looked up here, after the listeners that use it are created; they only read
        // it when a click happens.
        edit_game=findViewById(R.id.edit_game);
        edit_game.addTextChangedListener(mSearchWatch);

        phone_vlaue=findViewById(R.id.phone_vlaue);
        phone_vlaue.setText("手机型号:"+Build.MODEL);

        SelectDatas.add("色情内容");
        SelectDatas.add("暴力内容");
        SelectDatas.add("反动内容");
        SelectDatas.add("侵犯版权");
        SelectDatas.add("携带病毒");
        SelectDatas.add("恶意扣费");
        SelectDatas.add("含有不良插件");
        SelectDatas.add("无法安装或重启");
        SelectDatas.add("其他");
        selectadapter=new selectAdapter(SelectDatas);
        selectadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Redraws both the previously selected row (temp - 1, because select is 1-based)
                // and the newly selected row, so convert moves the marker.
                int temp=select;
                select=position+1;
                selectadapter.notifyItemChanged(temp-1);
                selectadapter.notifyItemChanged(position);
            }
        });
        select_list=findViewById(R.id.select_list);
        select_list.setLayoutManager(new GridLayoutManager(this, 2));
        select_list.setAdapter(selectadapter);


        text_yzm=findViewById(R.id.text_yzm);
        text_yzm.setText(yzm);
        edit_yzm=findViewById(R.id.edit_yzm);


        mListPhoto = new ArrayList<>();
        // The list starts with only the add entry, which has flag 1 and an empty path.
        mListPhoto.add(new DealsellPhotoBean(1, ""));
        adapterPhoto = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, mListPhoto);
        adapterPhoto.addChildClickViewIds(R.id.image_photo, R.id.image_delete);
        adapterPhoto.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_delete:
                        // Only picked images (flag 2) can be deleted. If the last entry is then
                        // not the add entry, as when nine images were held, one is appended so the
                        // user can add again.
                        if (mListPhoto.get(position).getFlag() == 2) {
                            mListPhoto.remove(position);
                            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() != 1) {
                                mListPhoto.add(new DealsellPhotoBean(1, ""));
                            }
                            adapterPhoto.notifyDataSetChanged();
                        }
                        break;
                    case R.id.image_photo:
                        if (mListPhoto.get(position).getFlag() == 1) {
                            // The selector's limit is getMaxSelectCount, so the total stays at
                            // nine at most. Request code 11 is matched again in onActivityResult.
                            if (getMaxSelectCount() < 1) {
                                Toast.makeText(ComplaintActivity.this, "已经超出最大选择图片数", Toast.LENGTH_SHORT).show();
                            } else {
                                ImageSelectorActivity.openActivity(ComplaintActivity.this, 11,
                                        false, false, false, getMaxSelectCount(), null);
                            }
                        }
                        break;
                }
            }
        });
        recyclerViewPhoto = findViewById(R.id.recycler_photo);
        recyclerViewPhoto.setAdapter(adapterPhoto);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * For example, with 4 images held the selector allows up to 5 more.
     */
    private int getMaxSelectCount() {
        return MAX_PHOTO - getPhotoCount();
    }

    /**
     * Counts only flag 2 entries and leaves out the add entry.
     */
    private int getPhotoCount() {
        int count = 0;
        for (int i = 0; i < mListPhoto.size(); i++) {
            if (mListPhoto.get(i).getFlag() == 2) {
                count++;
            }
        }
        return count;
    }

    //游戏搜索
    private boolean isloading=false;
    private boolean ischange=false;
    private TextWatcher mSearchWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field hides the dropdown without searching.
            if (s.toString().length() == 0) {
                game_list.setVisibility(View.GONE);
            } else {
                if(!isloading&&!ischange) {
                    isloading=true;
                    SearchGame(edit_game.getText().toString());
                }
            }
        }
    };



    class GameAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder>{

        public GameAdapter(@Nullable List<AllGameResult.ListsBean> data) {
            super(R.layout.comolaint_game_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AllGameResult.ListsBean item) {
            helper.setText(R.id.gamename,item.getGamename());
            // The view with id view is shown only on the first row.
            if(helper.getPosition()==0){
                helper.setVisible(R.id.view,true);
            }else{
                helper.setVisible(R.id.view,false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data are checked before the selected paths are
        // read.
        if (requestCode==11&&data!=null){
            ArrayList<String> list=data.getStringArrayListExtra("select_result");
            // The add entry is removed so new images go after the existing ones, then re-added at
            // the end if fewer than nine entries remain. For example, 2 images plus 3 picked gives
            // 5 images and an add entry.
            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() == 1) {
                mListPhoto.remove(mListPhoto.size() - 1);
            }


            for (String str : list) {
                mListPhoto.add(new DealsellPhotoBean(2, str));
            }

            if (mListPhoto.size() < 9) {
                mListPhoto.add(new DealsellPhotoBean(1, ""));
            }

            adapterPhoto.notifyDataSetChanged();
        }

    }

    public void SearchGame(String gamename){
        // Old results are cleared before the request so the dropdown never shows names from an
        // earlier query.
        datas.clear();
        gameAdapter.notifyDataSetChanged();
        NetWork.getInstance().requestSearchUrl(true, gamename, new OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                isloading=false;
                Toast.makeText(ComplaintActivity.this, "搜索失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(List<AllGameResult.ListsBean> response) {
                // Both callbacks clear isloading so the next text change can search again.
                isloading=false;
                if ( response != null&&response.size() != 0) {
                    datas.addAll(response);
                    gameAdapter.notifyDataSetChanged();
                    game_list.setVisibility(View.VISIBLE);
                }else{
                    gameAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    class selectAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public selectAdapter(@Nullable List<String> data) {
            super(R.layout.complaint_select_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.select_content,item);
            // select is 1-based and adapter positions are 0-based, hence the +1.
            if(helper.getPosition()+1==select){
                helper.setImageResource(R.id.button,R.mipmap.wancms_complaint_yuan2);
            }else {
                helper.setImageResource(R.id.button,R.mipmap.wancms_complaint_yuan);
            }
        }
    }

    private String yzm="";
    /**
     * Message 100 adds one image whose path is carried in obj.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (getPhotoCount() < 9) {
                        // Inserts before the last entry, where the add entry sits. With 8 images
                        // plus the add entry the size reaches 10, so the add entry is removed,
                        // leaving nine images.
                        mListPhoto.add(mListPhoto.size() - 1, new DealsellPhotoBean(2, msg.obj.toString()));
                        if (mListPhoto.size() > 9) {
                            mListPhoto.remove(mListPhoto.size() - 1);
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
