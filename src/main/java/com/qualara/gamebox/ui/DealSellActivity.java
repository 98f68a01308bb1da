/*
 * Builds a sale listing for a xiaohao and submits it through GetDataImpl, or edits an existing
 * listing when an id is passed in. The form collects game, xiaohao, device type, server zone,
 * price, title, description, second password and 3 to 9 screenshots. In edit mode, onCreate calls
 * requestGameDetail, which fills the form and downloads the old pictures on a worker thread that
 * posts each saved file to mHandler. onClick routes taps to input dialogs, a device popup,
 * DealSellSelectActivity and the image selector, and their picks come back through dialog
 * listeners and onActivityResult. Submitting runs commitListenerImpl's checks, then
 * DialogDealSellSure, then requestDealSell.
 */
package com.qualara.gamebox.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealsellPhotoAdapter;
import com.qualara.gamebox.dialog.WaitDialog;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.DealDetail;
import com.qualara.gamebox.domain.DealsellPhotoBean;
import com.qualara.gamebox.fragment.DialogDealSellInput;
import com.qualara.gamebox.fragment.DialogDealSellNotice;
import com.qualara.gamebox.fragment.DialogDealSellSure;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.BasePopupWindow;
import com.qualara.gamebox.view.Navigation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealSellActivity extends BaseActivity implements View.OnClickListener {

    private ConstraintLayout selectGame;
    private ConstraintLayout selectXiaohao;
    private TextView showGame;
    private TextView showXiaohao;
    private ConstraintLayout selectDevice;
    private TextView showDevice;
    private ConstraintLayout dealTitle;
    private RelativeLayout dealDes;
    private ConstraintLayout dealSecondPwd;
    private Button btnSell;
    private TextView showTitle;
    private TextView showDes;
    private TextView showEarnings;
    private EditText gameZone;
    private EditText sellPrice;
    private WaitDialog dialog;

    private RecyclerView recyclerViewPhoto;
    private DealsellPhotoAdapter adapterPhoto;
    /**
     * Grid model for the photo RecyclerView. Flag 2 entries hold local paths of chosen photos and
     * come first. A single flag 1 entry with an empty path is the "add" cell, kept last, and it is
     * dropped only when 9 photos fill the grid.
     */
    private List<DealsellPhotoBean> mListPhoto;
    private final int MAX_PHOTO = 9;
    /**
     * Holds the last parsed price: 0 when the field is empty or unparsable, and raised to 5 when
     * lower. It is sent as a string on submit.
     */
    private int inputPrice;//输入的寄存价格
    /**
     * Comes either from inputPriceContentChanged or from the loaded listing's gathering value. It
     * is shown in the confirmation dialog and submitted along with the price.
     */
    private int earningPTB;//获取到的收益
    private FragmentManager fragmentManager;
    private PopupWindow popupWindow;
    private TextView textViewPop1;
    private TextView textViewPop2;

    /**
     * Set only by DealSellSelectActivity's result or by the loaded listing. commitListenerImpl
     * refuses to submit while either id is empty.
     */
    private String gameId;
    private String xiaohaoId;
    /**
     * Read from gameZone only when the user submits, so edits made up to that moment are included.
     */
    private String zone;

    private static final String ID = "id";
    /**
     * Starts edit mode by passing the listing id under ID. Starting the activity without this
     * extra opens a new, empty listing.
     */
    public static void startSelfModify(Context context, String id) {
        Intent intent = new Intent(context, DealSellActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_sell);
        APPUtil.settoolbar(getWindow(),this);
        fragmentManager = getSupportFragmentManager();
        intiViews();

        // A null or empty id is normalised to "" because requestDealSell and onClick compare oldId
        // with equals(""), which would throw on null.
        oldId = getIntent().getStringExtra(ID);
        if(oldId == null || oldId.equals("")) {
            oldId = "";
            //如果没有传入id就认为是正常上架流程，显示规范弹窗
            DialogDealSellNotice.showDialog(getSupportFragmentManager());
        }else {
            //如果传入了id就认为是修改流程，显示上次的内容
            requestGameDetail(oldId);
        }

    }

    /**
     * Must run before requestGameDetail, because the detail response writes straight into these
     * views.
     */
    public void intiViews(){
        Navigation navigation = this.findViewById(R.id.navigation);
        navigation.setFinish(this);
        selectGame = findViewById(R.id.select_game_root);
        selectGame.setOnClickListener(this);
        selectXiaohao = findViewById(R.id.select_xiaohao_root);
        selectXiaohao.setOnClickListener(this);
        showGame = findViewById(R.id.show_game);
        showXiaohao = findViewById(R.id.show_xiaohao);
        selectDevice = findViewById(R.id.select_device_root);
        showDevice = findViewById(R.id.text_device);
        selectDevice.setOnClickListener(this);
        dealTitle = findViewById(R.id.title_root);
        dealTitle.setOnClickListener(this);
        dealDes = findViewById(R.id.description_root);
        dealDes.setOnClickListener(this);
        dealSecondPwd = findViewById(R.id.secondpwd_root);
        dealSecondPwd.setOnClickListener(this);
        showTitle = findViewById(R.id.title_show);
        showDes = findViewById(R.id.des_show);
        showEarnings = findViewById(R.id.show_earnings);
        gameZone = findViewById(R.id.input_zone);
        sellPrice = findViewById(R.id.input_price);
        /*当寄存价格改变时，显示收益需要变动*/
        sellPrice.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                             }
                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {

                                             }
                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 if(s.length() > 0 ){
                                                     // Example: typing 3 stores 5 and shows 0 earnings,
                                                     // while typing 100 stores 100 and shows 950. Digits
                                                     // too long for an int land in the catch and count as
                                                     // 0. The field keeps its text as typed.
                                                     try {
                                                         inputPrice = Integer.parseInt(s.toString());
                                                     } catch (NumberFormatException e) {
                                                         inputPrice = 0;
                                                         inputPriceContentChanged(0);
                                                         return;
                                                     }
                                                     if (inputPrice < 5)
                                                         inputPrice = 5;
                                                     inputPriceContentChanged(inputPrice);
                                                 }else{
                                                     // An empty field shows the earnings for 0, which is
                                                     // the 5 minimum fee, giving 0. inputPrice is reset
                                                     // to 0 as well.
                                                     inputPrice = 0;
                                                     inputPriceContentChanged(0);
                                                 }

                                             }
                                         }
        );
        btnSell = findViewById(R.id.btn_sell);
        btnSell.setOnClickListener(this);

        mListPhoto = new ArrayList<>();
        // The grid starts with only the add cell.
        mListPhoto.add(new DealsellPhotoBean(1,""));
        adapterPhoto = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo,mListPhoto);
        // Only these two child views report clicks; the switch below tells them apart by view id.
        adapterPhoto.addChildClickViewIds(R.id.image_photo,R.id.image_delete);
        adapterPhoto.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.image_delete:
                        // Delete acts only on photo entries, so the add cell cannot be removed.
                        if(mListPhoto.get(position).getFlag() == 2){
                            /*删除图片项*/
                            mListPhoto.remove(position);
                            // If the grid was full with 9 photos and no add cell, the add cell is
                            // re-appended after the removal. Example: 9 photos becomes 8 photos
                            // plus add.
                            if(mListPhoto.get(mListPhoto.size() - 1).getFlag() != 1) {
                                mListPhoto.add(new DealsellPhotoBean(1, ""));
                            }
                            adapterPhoto.notifyDataSetChanged();
                        }
                        break;
                    case R.id.image_photo:
                        if(mListPhoto.get(position).getFlag() == 1 ){
                            // Only the add cell opens the selector, and it asks for the remaining
                            // room. Example: with 4 photos the selector allows 5 more.
                            if( getMaxSelectCount() < 1){
                                Toast.makeText(DealSellActivity.this,"已经超出最大选择图片数",Toast.LENGTH_SHORT).show();
                            }else {
                                ImageSelectorActivity.openActivity(DealSellActivity.this, REQUEST_CODE, false, false,
                                        false, getMaxSelectCount(), null);
                            }

                        }
                        break;
                }
            }
        });
        recyclerViewPhoto = findViewById(R.id.recycler_photo);
        recyclerViewPhoto.setAdapter(adapterPhoto);
        // Lays the grid out 3 cells per row, so 9 cells fill 3 rows.
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this,3));

    }

    /*如果是修改流程，那么就请求交易详情*/
    private void requestGameDetail(String id){
        // Loads the old listing for edit mode. An error is only logged, which leaves the form
        // blank.
        NetWork.getInstance().requestDealDetail(MyApplication.id, id, new OkHttpClientManager.ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
            }

            @Override
            public void onResponse(DealDetail response) {
                gameId = response.getC().getGameinfo().getId();
                xiaohaoId = response.getC().getTransaction_info().getXiaohao_id();
                showGame.setText(response.getC().getGameinfo().getGamename());
                showXiaohao.setText(response.getC().getTransaction_info().getNickname());
                showDevice.setText(response.getC().getGameinfo().getDevice_type2());
                gameZone.setText(response.getC().getTransaction_info().getServer());
                // Integer.parseInt throws on a non-numeric price or gathering, which aborts the
                // rest of this callback.
                inputPrice = Integer.parseInt(response.getC().getTransaction_info().getPrices());
                // Setting sellPrice fires the TextWatcher, which recomputes earningPTB and
                // showEarnings. The next two lines then overwrite both with the server's gathering
                // value, so this order matters.
                sellPrice.setText(""+inputPrice);
                earningPTB = Integer.parseInt(response.getC().getTransaction_info().getGathering());
                showEarnings.setText(""+ earningPTB);
                title = response.getC().getTransaction_info().getTitle();
                showTitle.setText(title);
                des = response.getC().getTransaction_info().getDescribe();
                showDes.setText(des);
                // The second password is kept only in this field and is never shown on screen.
                secondPwd = response.getC().getTransaction_info().getSecondary_code();

                // Glide's downloadOnly(...).get() blocks until the file is ready, so the downloads
                // run here off the main thread and reach the grid only through mHandler.
                new Thread(){
                    public void run(){
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            for(String url:response.getC().getTransaction_info().getPic()){
                                // Takes the last URL path segment as the file name, so "…/x/b.jpg"
                                // becomes "b.jpg". Equal names from different URLs share one file
                                // in dealimg.
                                String imgname = url.substring(url.lastIndexOf("/")+1);
                                try {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //判断sd卡是否存在
                                        File Imgfile = Glide.with(context)
                                                .load(url)
                                                .downloadOnly(100, 100)
                                                .get();

                                        // Every downloaded picture goes into a dealimg folder at
                                        // the external storage root, which is created on first
                                        // use.
                                        String localdiskpath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/dealimg";
                                        File dir = new File(localdiskpath);
                                        if (!dir.exists()) {
                                            dir.mkdirs();
                                        }

                                        localdiskpath += "/"+imgname;
                                        File file = new File(localdiskpath);
                                        // Opening and closing the stream creates the target file
                                        // empty, or truncates it, before Util.copy is called with
                                        // the Glide file and the target.
                                        FileOutputStream outputStream = new FileOutputStream(file);
                                        outputStream.flush();
                                        outputStream.close();

                                        Util.copy(Imgfile, file);

                                        // Hands the saved path to mHandler as message 100, so the
                                        // grid is changed on the main thread.
                                        Message message = new Message();
                                        message.what = 100;
                                        message.obj = localdiskpath;
                                        mHandler.sendMessage(message);
                                    } else {
                                        // Toasts must be shown from the UI thread, so this one is
                                        // posted with runOnUiThread.
                                        runOnUiThread(() -> Toast.makeText(DealSellActivity.this, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //弹出提示框申请权限
                            ActivityCompat.requestPermissions(DealSellActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            runOnUiThread(() -> Toast.makeText(context, "请授予app读写的权限", Toast.LENGTH_SHORT).show());
                        }
                    }
                }.start();

            }
        });
    }

    /*图片链接转文件成功后进行显示修改*/
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 100:
                    // Each photo is inserted just before the trailing add cell. Example: 8 photos
                    // plus add becomes 10 entries, then the add cell is dropped, leaving 9 photos.
                    if(getPhotoCount()<MAX_PHOTO){
                        mListPhoto.add(mListPhoto.size()-1 , new DealsellPhotoBean(2,msg.obj.toString()));
                        if(mListPhoto.size() > MAX_PHOTO)
                            mListPhoto.remove(mListPhoto.size()-1);
                        adapterPhoto.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    private void selectGameListenerImpl(){
        // Both the game row and the xiaohao row open this screen, which returns the game and the
        // xiaohao together with result code 612.
        DealSellSelectActivity.startSelf(this,REQUEST_CODE_SELECT_GAME);
    }

    /**
     * The fee is 5% of the price with a floor of 5, and the remainder is multiplied by 10 and
     * floored. Examples: 100 gives a fee of 5 and shows 950; 6 gives a fee of 5 and shows 10; 3
     * shows 0.
     */
    private void inputPriceContentChanged(int val){
        double price_next_0 = val * 0.05;
        if(price_next_0 < 5)//不足5元则按照5元算
            price_next_0 = 5;
        double earning = val - price_next_0;
        if(earning < 0)
            earning = 0;
        earning = earning * 10;
        earning = Math.floor(earning);
        earningPTB = (int) earning;
        showEarnings.setText(earningPTB+"平台币");
    }

    private void selectDeviceListenerImpl(){
        // Each popup item writes one of three labels into showDevice, and that label text is what
        // gets submitted as the device value.
        new BasePopupWindow.Builder<>(this)
                .setContentView(R.layout.layout_deal_pop_device)
                .setOnClickListener(R.id.text_pop_1,(k,v) -> {
                    showDevice.setText("安卓");
                    k.dismiss();
                })
                .setOnClickListener(R.id.text_pop_2,(k,v) -> {
                    showDevice.setText("苹果");
                    k.dismiss();
                })
                .setOnClickListener(R.id.text_pop_3,(k,v) -> {
                    showDevice.setText("双端");
                    k.dismiss();
                }).showAsDropDown(showDevice);

    }


    /**
     * An empty string means the value has not been set. The title is required at submit, while the
     * description is optional.
     */
    private String title = "",des = "";
    private void inputTitleListenerImpl(){
        // DialogDealSellInput reads these keys: the header, a hint, the inputmin and inputmax
        // length bounds (6 to 20 here), and an optional content prefill.
        final Bundle args = new Bundle();
        args.putString("title","商品标题");
        args.putString("hint","说说账号亮点，6-20字体");
        args.putInt("inputmin",6);
        args.putInt("inputmax",20);
        if(!TextUtils.isEmpty(title))
            args.putString("content",title);
        DialogDealSellInput.showDialog(fragmentManager.beginTransaction(),args)
                .setListener(new DialogDealSellInput.OnInputCompleteListener() {
                    @Override
                    public void onInputComplete(String msg) {
                        showTitle.setText(msg);
                        title = msg;
                    }
                });
    }

    private void inputDesListenerImpl(){

        // The description uses the same dialog contract, with a 10 to 100 length range.
        final Bundle args = new Bundle();
        args.putString("title","商品描述");
        args.putString("hint","可以按照角色等级、装备、道具等，10到100字以内，填写描述，可以更快速的完成交易哦!");
        args.putInt("inputmin",10);
        args.putInt("inputmax",100);
        if(!TextUtils.isEmpty(des))
            args.putString("content",des);
        DialogDealSellInput.showDialog(fragmentManager.beginTransaction(),args)
                .setListener(new DialogDealSellInput.OnInputCompleteListener() {
                    @Override
                    public void onInputComplete(String msg) {
                        showDes.setText(msg);
                        des = msg;
                    }
                });
    }

    private String secondPwd = "";
    private void inputSecondPwdListenerImpl(){
        // The second password uses the same dialog, with bounds of 4 to 200. Its value is only
        // stored, never displayed.
        final Bundle args = new Bundle();
        args.putString("title","二级密码");
        args.putString("hint","若有二级密码必须填写。填写规范：仓库密码123456。该密码仅审核人员以及最终买家可见");
        args.putInt("inputmin",4);
        args.putInt("inputmax",200);
        if(!TextUtils.isEmpty(secondPwd))
            args.putString("content",secondPwd);
        DialogDealSellInput.showDialog(fragmentManager.beginTransaction(),args)
                .setListener(new DialogDealSellInput.OnInputCompleteListener() {
                    @Override
                    public void onInputComplete(String msg) {
                        secondPwd = msg;
                    }
                });
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. The description and
     * second password are not checked here.
     */
    private void commitListenerImpl(){
        if(TextUtils.isEmpty(gameId)){
            Toast.makeText(this,"请选择游戏",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(xiaohaoId)){
            Toast.makeText(this,"请选择小号",Toast.LENGTH_SHORT).show();
            return;
        }
        zone = gameZone.getText().toString();
        if(zone.length() < 1){
            Toast.makeText(this,"请填写游戏区服",Toast.LENGTH_SHORT).show();
            return;
        }
        // Because the watcher raises low prices to 5, any typed price below 6 stops here.
        if(inputPrice < 6){
            Toast.makeText(this,"不低于6元",Toast.LENGTH_SHORT).show();
            return;
        }
        if(title.isEmpty()){
            Toast.makeText(this,"请设置标题",Toast.LENGTH_SHORT).show();
            return;
        }
        // Counts the photos only, not the trailing "add" cell.
        if(getPhotoCount() < 3){
            Toast.makeText(this,"游戏截图不少于3张",Toast.LENGTH_SHORT).show();
            return;
        }
        if(mListPhoto.size() > 9){
            Toast.makeText(this,"游戏截图不多于9张",Toast.LENGTH_SHORT).show();
            return;
        }

        // Submission continues only from the confirmation dialog's listener, which shows
        // earningPTB.
        showMessageDialog();

    }

    private void showMessageDialog(){

        final Bundle args = new Bundle();
        args.putInt("EARNING",earningPTB);
        DialogDealSellSure.showDialog(fragmentManager.beginTransaction(),args)
                .setListener(msg -> requestDealSell(msg));
    }

    /**
     * yzm is the string returned by DialogDealSellSure. It is sent as-is with the rest of the
     * form.
     */
    private void requestDealSell(String yzm){
        dialog = new WaitDialog(this);
        dialog.show();

        int photosize = getPhotoCount();
        // Takes the first getPhotoCount entries, relying on photos always preceding the add cell.
        File[] photoFiles = new File[photosize];
        for(int i = 0; i < photosize; i++){
            photoFiles[i] = new File(mListPhoto.get(i).getPath());
        }
        GetDataImpl.dealSellCallback callback = new GetDataImpl.dealSellCallback(){
            @Override
            public void success(ABCResult result) {
                if (result == null) {
                    dialog.dismiss();
                    return;
                }
                // A numeric A value greater than 0 counts as success: open the record list and
                // close this screen. Otherwise B is shown as the message. Non-numeric A throws.
                if(Integer.parseInt(result.getA()) > 0){
                    Intent intent = new Intent(context,DealRecordActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
                else {
                    dialog.dismiss();
                    Toast.makeText(DealSellActivity.this, result.getB(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(String errorMsg) {
                dialog.dismiss();
                Toast.makeText(DealSellActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        };

        // An empty oldId means a new listing. Otherwise the modify call also sends oldId.
        if(oldId.equals(""))
            GetDataImpl.getInstance(this).dealSell(gameId, xiaohaoId, MyApplication.id, showDevice.getText().toString(),
                    String.valueOf(inputPrice), String.valueOf(earningPTB), title, des, secondPwd, zone, yzm, photoFiles, callback);
        else
            GetDataImpl.getInstance(this).dealSellModify(gameId,xiaohaoId,MyApplication.id, showDevice.getText().toString(),
                    String.valueOf(inputPrice), String.valueOf(earningPTB), title, des, secondPwd, zone, yzm, oldId, photoFiles, callback);

    }

    /**
     * These request codes tell the image selector's result apart from DealSellSelectActivity's
     * result in onActivityResult.
     */
    private int REQUEST_CODE = 11;
    private int REQUEST_CODE_SELECT_GAME = 111;
    /*修改时旧的id,初始值以及正常流时值为空串*/
    private String oldId = "";

    /**
     * Counts only flag 2 entries, so the add cell is never included.
     */
    private int getPhotoCount(){
        int size = 0;
        for(int i=0;i<mListPhoto.size();i++){
            if(mListPhoto.get(i).getFlag() == 2) {
                size++;
            }
        }
        return size;
    }

    /*获取最大能选择的图片数目*/
    private int getMaxSelectCount(){
        // Returns 0 when 9 photos are present, which triggers the "too many" toast instead of
        // opening the selector.
        return MAX_PHOTO - getPhotoCount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.select_game_root:
                // In edit mode the game and xiaohao are locked, and only a toast is shown.
                if(oldId.equals("")) {
                    selectGameListenerImpl();
                }else{
                    Toast.makeText(this,"游戏名无法修改",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.select_xiaohao_root:
                if(oldId.equals("")) {
                    // Opens the same selection screen as the game row, since that screen returns
                    // both ids.
                    selectGameListenerImpl();
                }else{
                    Toast.makeText(this,"小号无法修改",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.select_device_root:
                selectDeviceListenerImpl();
                break;
            case R.id.title_root:
                inputTitleListenerImpl();
                break;
            case R.id.description_root:
                inputDesListenerImpl();
                break;
            case R.id.secondpwd_root:
                inputSecondPwdListenerImpl();
                break;
            case R.id.btn_sell:
                commitListenerImpl();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent, for example after cancelling the selector, is ignored.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");

            // The add cell is removed first so the appended photos land ahead of it, then it is
            // re-added only while there is room. Example: 3 photos plus 6 picked gives 9 photos
            // and no add cell.
            if(mListPhoto.get(mListPhoto.size()-1).getFlag() == 1 ){
                mListPhoto.remove(mListPhoto.size()-1);
            }
            //图片路径 可能多张
            for (String s: result){
                mListPhoto.add(new DealsellPhotoBean(2,s));
            }
            if(mListPhoto.size() < MAX_PHOTO )
                mListPhoto.add(new DealsellPhotoBean(1,""));
            adapterPhoto.notifyDataSetChanged();
        }
        else if(requestCode == REQUEST_CODE_SELECT_GAME && resultCode == 612){         //dealselectActivity的回调
            gameId = data.getStringExtra("gameid");
            xiaohaoId = data.getStringExtra("xiaohaoid");
            showGame.setText(data.getStringExtra("gamename"));
            showXiaohao.setText(data.getStringExtra("xiaohaoname"));
        }
    }
}
