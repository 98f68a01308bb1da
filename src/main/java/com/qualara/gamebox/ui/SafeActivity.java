/*
 * Account security screen. It shows nickname, user name, phone binding and real-name status, and
 * lets the user change the avatar, nickname, password, phone binding and identity. Each server
 * call runs in an AsyncTask: doInBackground calls GetDataImpl, and onPostExecute updates the bound
 * views on the main thread. isBinding refreshes phone and identity status at init, on every
 * onStart, and after the phone and identity dialogs finish. The state it stores decides how the
 * phone dialog opens. An avatar change goes from a chooser dialog through permission checks to the
 * camera or gallery, then back through onActivityResult into compression and upload.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivitySafeBinding;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.dialog.IdentifyDialog;
import com.qualara.gamebox.dialog.NicknameDialog;
import com.qualara.gamebox.dialog.PasswordDialog;
import com.qualara.gamebox.dialog.PhoneDialog;
import com.qualara.gamebox.domain.CheckBindResult;
import com.qualara.gamebox.domain.CheckResult;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.CompressHelper;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.io.File;
import java.io.IOException;

/**
 * 安全中心页面
 */
public class SafeActivity extends BaseDataBindingActivity<ActivitySafeBinding> implements View.OnClickListener {

    /**
     * The camera's output target. startCamera creates it, onActivityResult checks it, and
     * uploadUserAvatar deletes it after a successful upload.
     */
    private File temporaryCameraFile;
    /**
     * onActivityResult uses these codes to tell camera results (32) from gallery results (33).
     */
    public final int START_CAMERA_REQUEST_CODE = 32;
    public final int START_ALBUM_REQUEST_CODE = 33;
    /**
     * Set by isBinding from the server. 0 opens the phone dialog with no number; any other value
     * passes the current number to it.
     */
    private  int state=0; //手机绑定状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void init() {
        // isBinding runs here and again in onStart, so the first display sends two status
        // requests.
        APPUtil.settoolbar(getWindow(), this);
        initView();
        isBinding();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);
        mBinding.tvNickname.setText(MyApplication.role);
        mBinding.tvUsername.setText("用户名：" + MyApplication.username);

    }

    /**
     * 获取是否已绑定
     */
    public void isBinding() {
        new AsyncTask<Void, Void, CheckBindResult>() {
            @Override
            protected CheckBindResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(SafeActivity.this).getcheckBindingUrl();
            }

            @Override
            protected void onPostExecute(CheckBindResult response) {
                super.onPostExecute(response);
                if (response == null) {
                    return;
                }
                // Only result code "1" updates the views. Any other code, or a null response,
                // leaves the previous values.
                if ("1".equals(response.getA())) {
                    state=response.getC().getState();
                    mBinding.tvPhone.setText(response.getC().getPhoneNumber());
                    // A check of 0 shows "not verified" and any other value shows "verified".
                    // onClick later compares against that label text.
                    if(response.getC().getCheck()==0){
                        mBinding.tvIdentify.setText("未认证");
                    }else{
                        mBinding.tvIdentify.setText("已认证");
                    }
                }
            }
        }.execute();
    }

    /**
     * 修改昵称
     *
     * @param nickname 新昵称
     */
    private void modifyNickname(final String nickname) {
        new AsyncTask<Void, Void, YzmResult>() {
            @Override
            protected YzmResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getChangeNameUrl(MyApplication.id, nickname);
            }

            @Override
            protected void onPostExecute(YzmResult response) {
                super.onPostExecute(response);
                if (response == null) {
                    return;
                }
                // The server message is shown whatever the result. The view, MyApplication.role
                // and the saved nickname change only on "1".
                Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                if ("1".equals(response.getA())) {
                    mBinding.tvNickname.setText(nickname);
                    MyApplication.role = nickname;
                    Util.saveNickname(context, nickname);
                }
            }
        }.execute();
    }

    /**
     * 修改密码
     */
    private void modifyPassword(final String oldPwd, final String newPwd) {
        new AsyncTask<Void, Void, YzmResult>() {
            @Override
            protected YzmResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(SafeActivity.this).setPassUrl(oldPwd, newPwd, MyApplication.id);
            }

            @Override
            protected void onPostExecute(YzmResult response) {
                super.onPostExecute(response);
                if (response == null) {
                    return;
                }
                // On success the user sees a re-login hint, MyApplication.logout clears the
                // session, and LoginActivity opens. A failure only shows the server message.
                if ("1".equals(response.getA())) {
                    Toast.makeText(SafeActivity.this, response.getB() + "，请重新登陆", Toast.LENGTH_SHORT).show();
                    MyApplication.logout();
                    Util.skip(context, LoginActivity.class);
                } else {
                    Toast.makeText(SafeActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * 实名认证
     *
     * @param name     姓名
     * @param identity 身份证号码
     */
    private void identify(final String name, final String identity) {
        new AsyncTask<Void, Void, CheckResult>() {
            @Override
            protected CheckResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(SafeActivity.this.context).setAuthentication(MyApplication.id, identity, name);
            }

            @Override
            protected void onPostExecute(CheckResult response) {
                super.onPostExecute(response);
                // A null response gets a generic retry toast. Otherwise the message is shown and
                // isBinding refreshes the identity label.
                if (response == null) {
                    Util.toast(context, "后台好像开小差了，请稍后再试");
                    return;
                }
                Util.toast(context, response.getB());
                isBinding();
            }
        }.execute();
    }


    /**
     * 修改头像
     */
    private void modifyAvatar() {
        // The camera path needs all three permissions; the album path needs only read storage.
        String[] permissions = new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_head_choose)
                .setOnClickListener(R.id.shooting, (dialog, view) -> {
                    if (XXPermissions.isGranted(this, permissions)) {
                        startCamera();
                    } else {
                        // The camera starts only if every requested permission is granted. A
                        // partial grant does nothing.
                        XXPermissions.with(this).permission(permissions).request((permissions1, all) -> {
                            if (all) {
                                startCamera();
                            }
                        });//权限请求框
                    }

                    // The dialog closes right away, without waiting for the permission result.
                    dialog.dismiss();
                })
                .setOnClickListener(R.id.album, (dialog, view) -> {
                    if (XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
                        startAlbum();
                    } else {
                        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE).request((permissions12, all) -> {
                            if (all) {
                                startAlbum();
                            }
                        });//权限请求框
                    }
                    dialog.dismiss();
                })
                .setOnClickListener(R.id.btn_cancel, (dialog, view) -> dialog.dismiss())
                .show();
    }

    private void startCamera() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Uri fileUri;
            // Uses a fixed file in the external storage root. Any earlier file is deleted and an
            // empty one created, so a photo from an earlier session is not mistaken for a new one.
            temporaryCameraFile = new File(Environment.getExternalStorageDirectory(), "temporary_camera.jpeg");
            try {
                if (temporaryCameraFile.exists()) {
                    temporaryCameraFile.delete();
                }
                temporaryCameraFile.createNewFile();
                // Records the size of the new empty file. onActivityResult compares against it to
                // see whether the camera wrote a photo; a cancelled capture leaves the size
                // unchanged and nothing is uploaded.
                fileLength = temporaryCameraFile.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileUri = FileProvider.getUriForFile(context, APPUtil.getPackageName(context) + ".fileProvider", temporaryCameraFile);
            } else {
                fileUri = Uri.fromFile(temporaryCameraFile);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(cameraIntent, START_CAMERA_REQUEST_CODE);
        } else {
            // Devices without any camera feature only get a toast.
            Util.toast(this, "没找到摄像头");
        }
    }

    private void startAlbum() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, START_ALBUM_REQUEST_CODE);
    }


    private void uploadUserAvatar(final File file) {
        GetDataImpl.getInstance(context).uploadPortrait(file, new GetDataImpl.headPortraitLoadCallback() {
            @Override
            public void success(String result) {
                // result is the new avatar URL. It is shown cropped to a circle, stored in
                // MyApplication.headimgurl and saved with Util.saveAvatar.
                Glide.with(context).load(result).apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop()).into(mBinding.ivUser);
                MyApplication.headimgurl = result;
                Util.saveAvatar(context, MyApplication.headimgurl);
                try {
                    // Removes the camera file and the compressed upload copy. An exception here is
                    // only logged.
                    temporaryCameraFile.delete();
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
                Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        isBinding();
        // Reloads the avatar on every start so a URL changed elsewhere is shown.
        Glide.with(this).load(MyApplication.headimgurl).apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop()).into(mBinding.ivUser);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user:
                modifyAvatar();
                break;
            case R.id.rl_bind:
                // Both dialog variants call isBinding when done, so the phone number and state
                // refresh.
                if(state==0){
                    new PhoneDialog(this)
                            .setOnListener(this::isBinding)
                            .show();
                }else{
                    new PhoneDialog(this)
                            .setPhoneNumber(mBinding.tvPhone.getText().toString())
                            .setOnListener(this::isBinding)
                            .show();
                }
                break;
            case R.id.rl_identity:
                // Identity status is decided from the label that isBinding set. A verified user
                // gets a read-only dialog, anyone else gets the form that calls identify.
                if("已认证".equals(mBinding.tvIdentify.getText().toString())){
                    new IdentifyDialog(this)
                            .setIdentified(true)
                            .show();
                }else{
                    new IdentifyDialog(this)
                            .setListener((name, number) -> identify(name, number))
                            .show();
                }
                break;
            case R.id.rl_nickname:
                // A logged-out user is sent to LoginActivity instead of the nickname dialog.
                if (MyApplication.isLogined) {
                    new NicknameDialog(this)
                            .setListener(nickname -> modifyNickname(nickname))
                            .show();
                } else {
                    Util.skip(this, LoginActivity.class);
                }
                break;
            case R.id.rl_password:
                new PasswordDialog(this)
                        .setListener((oldPwd, newPwd) -> modifyPassword(oldPwd, newPwd))
                        .show();
                break;
        }
    }

    /**
     * Size of the empty camera file, set in startCamera. It stays 0 until a capture starts.
     */
    private long fileLength = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case START_CAMERA_REQUEST_CODE:
                // A photo counts as taken when the file's length differs from the recorded empty
                // size; resultCode is not checked. The compressed copy is what gets uploaded.
                if (temporaryCameraFile != null && temporaryCameraFile.length() != fileLength) {
                    uploadUserAvatar(CompressHelper.getDefault(this).compressToFile(temporaryCameraFile));
                }
                break;
            case START_ALBUM_REQUEST_CODE:
                // A gallery result with no picked Uri, such as a cancelled pick, returns without
                // uploading.
                if (null == data || null == data.getData()) {
                    return;
                }
                uploadUserAvatar(CompressHelper.getDefault(this).compressToFile(data.getData()));
                break;
        }
    }
}
