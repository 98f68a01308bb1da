/*
 * Lets a user list a game sub-account for sale, or edit an existing listing, and submit it with
 * screenshots. onCreate reads the intent extras and starts getData, which fetches the account's
 * name and price. When an "id" extra is present, onCreate also loads the existing listing through
 * requestGameDetail, whose screenshots are downloaded on a worker thread and posted to mHandler.
 * Title, description and secondary password are collected through input dialogs, the device
 * through a popup, and screenshots through ImageSelectorActivity into mListPhoto. Pressing sell
 * validates the form, asks for a verification code in a confirm dialog, and uploads everything as
 * either a new listing or a modification, depending on whether oldId is empty.
 */
package com.qualara.gamebox.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealsellPhotoAdapter;
import com.qualara.gamebox.dialog.WaitDialog;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.AccountDetailResult;
import com.qualara.gamebox.domain.DealDetail;
import com.qualara.gamebox.domain.DealsellPhotoBean;
import com.qualara.gamebox.fragment.DialogDealSellInput;
import com.qualara.gamebox.fragment.DialogRecycleSure;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * Clicks on the title, description, secondary password, device and sell views all arrive at this
 * class's onClick, which dispatches on the view id.
 */
public class AccountDetailActivity extends BaseActivity implements View.OnClickListener {
    private DealsellPhotoAdapter adapterPhoto;
    private RecyclerView recyclerViewPhoto;
    /**
     * Items backing the photo grid: photos (flag 2) come first, then at most one add tile (flag 1)
     * at the end. The code keeps the list at no more than MAX_PHOTO items and drops the add tile
     * once nine photos are present. requestDealSell relies on the photos coming first.
     */
    private List<DealsellPhotoBean> mListPhoto;
    private TextView showGame, showXiaohao, showDevice;
    private ConstraintLayout selectDevice;
    private TextView textViewPop1, textViewPop2;
    private PopupWindow popupWindow;
    private ConstraintLayout dealTitle, dealSecondPwd;
    private RelativeLayout dealDes;
    private TextView showTitle, showDes;
    private TextView showEarnings;
    private EditText gameZone, sellPrice;
    private Button btnSell;
    private SwipeRefreshLayout root;
    /**
     * Set by getData as the account price times 10. It is displayed, handed to the confirm dialog
     * and sent with the listing.
     */
    private int earningPTB;
    private String zone;
    private int inputPrice;
    private final int MAX_PHOTO = 9;
    private static final String ID = "id";
    private FragmentManager fragmentManager;
    private WaitDialog dialog;
    private String gameId, xiaohaoId;
    private String id = "", username = "";
    /**
     * A Handler built without a Looper argument binds to the thread that creates the activity.
     * Messages from the download thread are therefore handled on that thread, which is where the
     * list and adapter are touched.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:// 插入已下载的截图
                    // Once nine photos are present, later downloads are dropped.
                    if (getPhotoCount() < MAX_PHOTO) {
                        // Inserting at size-1 places the photo just before the add tile. Example:
                        // 8 photos plus the tile is 9 items; the insert makes 10, so the tile is
                        // removed below and 9 photos remain.
                        mListPhoto.add(mListPhoto.size() - 1, new DealsellPhotoBean(2, msg.obj.toString()));
                        if (mListPhoto.size() > MAX_PHOTO) {
                            mListPhoto.remove(mListPhoto.size() - 1);
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        if (getIntent().getStringExtra("gid") != null) {
            id = getIntent().getStringExtra("gid");
            gameId = id;
        }
        xiaohaoId = getIntent().getStringExtra("xiaohaoId");
        username = getIntent().getStringExtra("username");
        // getData receives id (the "gid" extra, or "" when that extra is absent) as its first
        // argument, plus username. Its response handlers write to views that intiViews assigns.
        getData(id, username);
        APPUtil.settoolbar(getWindow(), this);
        fragmentManager = getSupportFragmentManager();
        intiViews();
        // A non-empty "id" extra names an existing listing and puts the screen in edit mode: its
        // details are loaded and submitting uses dealRecycleModify. Otherwise oldId is set to "",
        // which requestDealSell reads as a new listing.
        oldId = getIntent().getStringExtra(ID);
        if (oldId != null && !oldId.equals("")) {
            requestGameDetail(oldId);
        } else {
            oldId = "";
        }
    }

    public void intiViews() {
        Navigation bar = findViewById(R.id.navigation);
        bar.setFinish(this);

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

        btnSell = findViewById(R.id.btn_sell);
        btnSell.setOnClickListener(this);

        mListPhoto = new ArrayList<>();
        // The grid starts with only the add tile.
        mListPhoto.add(new DealsellPhotoBean(1, ""));

        adapterPhoto = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, mListPhoto);
        adapterPhoto.addChildClickViewIds(R.id.image_photo, R.id.image_delete);
        adapterPhoto.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.image_delete) {
                // Only photo items react to delete; the add tile ignores it.
                if (mListPhoto.get(i).getFlag() == 2) {
                    mListPhoto.remove(i);
                    // If the list was full (nine photos, no tile), the removal leaves a photo
                    // last, so the tile is added back. Example: 9 photos, delete one, giving 8
                    // photos plus the tile. If a tile was already last, nothing is added.
                    if (mListPhoto.get(mListPhoto.size() - 1).getFlag() != 1) {
                        mListPhoto.add(new DealsellPhotoBean(1, ""));
                    }
                    adapterPhoto.notifyDataSetChanged();
                }

            } else if (id == R.id.image_photo) {
                if (mListPhoto.get(i).getFlag() == 1) {
                    // The selector is limited to the free slots; its result comes back in
                    // onActivityResult under REQUEST_CODE.
                    if (getMaxSelectCount() < 1) {
                        Toast.makeText(this, "已经超出最大选择图片数", Toast.LENGTH_SHORT).show();
                    } else {

                        ImageSelectorActivity.openActivity(this, REQUEST_CODE, false, false,
                                false, getMaxSelectCount(), null);
                    }
                }
            }
        });

        recyclerViewPhoto = findViewById(R.id.recycler_photo);
        recyclerViewPhoto.setAdapter(adapterPhoto);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerViewPhoto.setLayoutManager(layoutManager);
        root = findViewById(R.id.root);
        // Pull-to-refresh is disabled, and the spinner serves only as a loading indicator. The
        // response and error handlers of both requests turn it off.
        root.setEnabled(false);
        root.setRefreshing(true);
    }

    private void requestGameDetail(String id) {
        NetWork.getInstance().requestDealDetail(MyApplication.id, id, new OkHttpClientManager.ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
                root.setRefreshing(false);
            }

            @Override
            public void onResponse(DealDetail response) {
                root.setRefreshing(false);
                if (response == null || response.getC() == null) return;
                // These values overwrite the game and sub-account ids read from the intent, so the
                // submit uses the listing's own ids. Title, description and secondary password
                // also go into fields, so their dialogs reopen prefilled.
                gameId = response.getC().getGameinfo().getId();
                xiaohaoId = response.getC().getTransaction_info().getXiaohao_id();
                showGame.setText(response.getC().getGameinfo().getGamename());
                showXiaohao.setText(response.getC().getTransaction_info().getNickname());
                showDevice.setText(response.getC().getGameinfo().getDevice_type2());
                gameZone.setText(response.getC().getTransaction_info().getServer());
                title = response.getC().getTransaction_info().getTitle();
                showTitle.setText(title);
                des = response.getC().getTransaction_info().getDescribe();
                showDes.setText(des);
                secondPwd = response.getC().getTransaction_info().getSecondary_code();

                // 在后台线程下载已有截图，保存到本地后交给 mHandler 显示
                new Thread() {
                    @Override
                    public void run() {
                        // Without storage permission nothing is downloaded: permission is
                        // requested and a toast is shown. The code does not retry the download
                        // after a later grant.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
                            for (String i : response.getC().getTransaction_info().getPic()) {
                                // The local name is the last path segment of the URL, so two URLs
                                // ending in the same name write the same local file.
                                String filename = i.substring(i.lastIndexOf("/") + 1);
                                Message message = new Message();
                                try {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        // future.get blocks until Glide finishes the download,
                                        // which is why this loop runs on its own thread rather
                                        // than the UI thread.
                                        FutureTarget<File> future = Glide.with(context).load(i).downloadOnly(100, 100);
                                        File file = future.get();
                                        String dir = Environment.getExternalStorageDirectory().getCanonicalPath() + "/dealimg";
                                        File old = new File(dir);
                                        if (!old.exists()) old.mkdirs();
                                        String path = dir + "/" + filename;
                                        File newFile = new File(path);
                                        // Opening and closing the stream creates or truncates the
                                        // target file before Util.copy is given the downloaded
                                        // file and the target.
                                        FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                                        fileOutputStream.flush();
                                        fileOutputStream.close();
                                        Util.copy(file, newFile);
                                        // 100 is the case mHandler handles. obj carries the local
                                        // path, which requestDealSell later turns into a File for
                                        // upload.
                                        message.what = 100;
                                        message.obj = path;
                                        mHandler.sendMessage(message);
                                    } else {
                                        runOnUiThread(() -> Toast.makeText(AccountDetailActivity.this, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show());
                                    }

                                } catch (Exception e) {
                                    // A picture that fails is logged and skipped, and the loop
                                    // moves on to the next URL.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ActivityCompat.requestPermissions(AccountDetailActivity.this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            runOnUiThread(() -> Toast.makeText(context, "请授予app读写的权限", Toast.LENGTH_SHORT).show());
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Each click inflates and shows a fresh popup. Picking an option sets the device text and
     * dismisses the popup.
     */
    private void selectDeviceListenerImpl() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_deal_pop_device, null);
        textViewPop1 = popView.findViewById(R.id.text_pop_1);
        textViewPop2 = popView.findViewById(R.id.text_pop_2);
        textViewPop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showDevice.setText("安卓");
            }
        });
        textViewPop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showDevice.setText("苹果");
            }
        });

        try {
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.half_transparent));
            popupWindow.setBackgroundDrawable(dw);
            int[] location = new int[2];
            showDevice.getLocationOnScreen(location);
            popupWindow.setAnimationStyle(R.style.style_pop_animation);
            // Dims the whole window to half alpha while the popup is open. The dismiss listener
            // restores alpha 1 and clears popupWindow.
            backgroundAlpha(0.5f);
            popupWindow.showAsDropDown(showDevice);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                    backgroundAlpha(1f);
                }
            });
            // Highlights the current choice. Any text other than the Android label, including the
            // empty text before data loads, highlights the second option.
            if (showDevice.getText().toString().equals("安卓")) {
                textViewPop1.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewPop2.setTextColor(getResources().getColor(R.color.rt_grey_1));
            } else {
                textViewPop1.setTextColor(getResources().getColor(R.color.rt_grey_1));
                textViewPop2.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes alpha into the window's layout params; 1 is fully opaque and 0.5 is the dimmed state
     * used while the popup shows.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Held outside the views so the dialogs can reopen with the previous input and requestDealSell
     * can send the values. Because title starts as "", the commit check fails until a title is
     * entered.
     */
    private String title = "", des = "", secondPwd = "";

    /**
     * Dialog arguments are a heading, a hint and a min/max length, here 6 to 20. "content" is
     * added only when a title already exists, so the dialog opens prefilled.
     */
    private void inputTitleListenerImpl() {
        Bundle xBundle = new Bundle();
        xBundle.putString("title", "商品标题");
        xBundle.putString("hint", "说说账号亮点，6-20字体");
        xBundle.putInt("inputmin", 6);
        xBundle.putInt("inputmax", 20);
        if (!TextUtils.isEmpty(title)) {
            xBundle.putString("content", title);
        }

        DialogDealSellInput.showDialog(fragmentManager.beginTransaction(), xBundle).setListener(
                new DialogDealSellInput.OnInputCompleteListener() {
                    @Override
                    public void onInputComplete(String inputString) {
                        showTitle.setText(inputString);
                        title = inputString;
                    }
                });
    }

    /**
     * Same input dialog as the title, with 10 to 100 characters. The result goes to both showDes
     * and des.
     */
    private void inputDesListenerImpl() {
        Bundle xBundle = new Bundle();
        xBundle.putString("title", "商品描述");
        xBundle.putString("hint", "可以按照角色等级、装备、道具等，10到100字以内，填写描述，可以更快速的完成交易哦!");
        xBundle.putInt("inputmin", 10);
        xBundle.putInt("inputmax", 100);
        if (!TextUtils.isEmpty(des)) {
            xBundle.putString("content", des);
        }

        DialogDealSellInput.showDialog(fragmentManager.beginTransaction(), xBundle).setListener(
                new DialogDealSellInput.OnInputCompleteListener() {
                    @Override
                    public void onInputComplete(String inputString) {
                        showDes.setText(inputString);
                        des = inputString;
                    }
                });
    }

    /**
     * Allows 4 to 200 characters. The result is only stored in secondPwd and is never shown on
     * screen.
     */
    private void inputSecondPwdListenerImpl() {
        Bundle xBundle = new Bundle();
        xBundle.putString("title", "二级密码");
        xBundle.putString("hint", "若有二级密码必须填写。填写规范：仓库密码123456。该密码仅审核人员以及最终买家可见");
        xBundle.putInt("inputmin", 4);
        xBundle.putInt("inputmax", 200);
        if (!TextUtils.isEmpty(secondPwd)) {
            xBundle.putString("content", secondPwd);
        }

        DialogDealSellInput.showDialog(fragmentManager.beginTransaction(), xBundle).setListener(
                new DialogDealSellInput.OnInputCompleteListener() {
                    @Override
                    public void onInputComplete(String inputString) {
                        secondPwd = inputString;
                    }
                });
    }

    /**
     * Checks run in order: title first, then at least one photo, then the item count. The confirm
     * dialog opens only when all pass; zone and price are not checked here.
     */
    private void commitListenerImpl() {
        zone = gameZone.getText().toString();
        // The price as typed, or as getData showed it after its "￥"; an empty or unreadable one
        // is sent as 0.
        try {
            inputPrice = Integer.parseInt(sellPrice.getText().toString().replace("￥", ""));
        } catch (NumberFormatException e) {
            inputPrice = 0;
        }
        if (title.isEmpty()) {
            Toast.makeText(AccountDetailActivity.this, "请设置标题", Toast.LENGTH_SHORT).show();
            return;
        }

        // A single item with an empty path is just the add tile, meaning no photo has been chosen.
        if (mListPhoto.size() == 1 && "".equals(mListPhoto.get(0).getPath())) {
            Toast.makeText(AccountDetailActivity.this, "游戏截图不少于1张", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListPhoto.size() > 9) {
            Toast.makeText(AccountDetailActivity.this, "游戏截图不多于9张", Toast.LENGTH_SHORT).show();
            return;
        }

        showMessageDialog();
    }

    /**
     * earningPTB is passed under the "EARNING" key. The verification code entered in the dialog
     * arrives in onSell and starts the upload.
     */
    private void showMessageDialog() {
        Bundle xBundle = new Bundle();
        xBundle.putInt("EARNING", earningPTB);
        DialogRecycleSure.showDialog(fragmentManager.beginTransaction(), xBundle).setListener(new DialogRecycleSure.OnSellListener() {
            @Override
            public void onSell(String verifyCode) {
                requestDealSell(verifyCode);
            }
        });
    }

    /**
     * Because photos precede the add tile, the first getPhotoCount entries are exactly the photos.
     * Example: 3 photos plus the tile gives imgs items 0 to 2, and the tile is never sent.
     */
    private void requestDealSell(String yzm) {
        dialog = new WaitDialog(this);
        dialog.show();
        int count = getPhotoCount();
        File[] imgs = new File[count];
        for (int i = 0; i < count; i++) {
            imgs[i] = new File(mListPhoto.get(i).getPath());
        }
        GetDataImpl.dealSellCallback callback = new GetDataImpl.dealSellCallback() {
            @Override
            public void success(ABCResult abcResult) {
                // With no body the wait dialog is closed and nothing else happens.
                if (abcResult == null || abcResult.getC() == null) {
                    dialog.dismiss();
                    return;
                }
                // getA is parsed as an integer. A positive value means the listing was accepted:
                // the record screen opens and this one finishes. Otherwise the text from getB is
                // shown and the form stays open for another try.
                if (Integer.parseInt(abcResult.getA()) > 0) {
                    Intent intent = new Intent(context, AccountRecycleRecordActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                    Toast.makeText(AccountDetailActivity.this, abcResult.getB(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String error) {
                dialog.dismiss();
                Toast.makeText(AccountDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        };
        // An empty oldId sends a new listing. Otherwise the same fields plus oldId go to the
        // modify call.
        if (oldId.equals("")) {
            GetDataImpl.getInstance(this).dealRecycle(gameId, xiaohaoId,
                    MyApplication.id, showDevice.getText().toString(),
                    String.valueOf(inputPrice), String.valueOf(earningPTB),
                    title, des, secondPwd, zone, yzm, imgs, callback);
        } else {
            GetDataImpl.getInstance(this).dealRecycleModify(gameId, xiaohaoId,
                    MyApplication.id, showDevice.getText().toString(),
                    String.valueOf(inputPrice), String.valueOf(earningPTB),
                    title, des, secondPwd, zone, yzm, oldId, imgs, callback);
        }
    }

    /**
     * Counts only flag 2 items, so the add tile is never included.
     */
    private int getPhotoCount() {
        int result = 0;
        for (int i = 0; i < mListPhoto.size(); i++) {
            if (mListPhoto.get(i).getFlag() == 2) {
                result++;
            }
        }
        return result;
    }

    /**
     * Example: 7 photos leaves 2 more to select. With nine photos it returns 0, and tapping the
     * tile shows the limit toast.
     */
    private int getMaxSelectCount() {
        return MAX_PHOTO - getPhotoCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.select_device_root:
                selectDeviceListenerImpl();
                break;
        }
    }

    private String oldId = "";
    private int REQUEST_CODE = 11;
    private int REQUEST_CODE_SELECT_GAME = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires non-null data, so a selection that returns no intent leaves the list untouched.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // The tile is removed first so the new photos land before it, then re-added if there
            // is room. Example: 3 photos plus tile with 6 selected gives 9 photos and no tile;
            // with 2 selected it gives 5 photos plus the tile.
            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() == 1) {
                mListPhoto.remove(mListPhoto.size() - 1);
            }
            for (String i : images) {
                mListPhoto.add(new DealsellPhotoBean(2, i));
            }

            if (mListPhoto.size() < MAX_PHOTO) {
                mListPhoto.add(new DealsellPhotoBean(1,""));
            }

            adapterPhoto.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_SELECT_GAME && resultCode == 612) {
            gameId = data.getStringExtra("gameid");
            xiaohaoId = data.getStringExtra("xiaohaoid");
            showGame.setText(data.getStringExtra("gamename"));
            showXiaohao.setText(data.getStringExtra("xiaohaoname"));
        }
    }

    /**
     * The parameter xiaohaoId shadows the field of the same name; onCreate passes the gid value
     * here, not the xiaohaoId extra.
     */
    private void getData(String xiaohaoId, String userid) {
        NetWork.getInstance().getAccountDetail(xiaohaoId, userid, new OkHttpClientManager.ResultCallback<AccountDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                root.setRefreshing(false);
            }

            @Override
            public void onResponse(AccountDetailResult response) {
                root.setRefreshing(false);
                if (response == null || response.getC() == null) return;
                showGame.setText(response.getC().getGameinfo().getGamename());
                showXiaohao.setText(response.getC().getNickname());
                // The account's value is the price offered until the user types another.
                sellPrice.setText("￥" + response.getC().getAllsum());
                // Example: a price of "25" gives 250, displayed with the 平台币 suffix and later sent
                // as the earnings value.
                earningPTB = Integer.valueOf(response.getC().getPrice()) * 10;
                showEarnings.setText(earningPTB + "平台币");
            }
        });
    }
}
