/*
 * Checks an account name and password locally, then sends them to the login request on a
 * background thread. On success it stores the credentials, fills the shared MyApplication session
 * fields, saves them through Util, and closes with result code 200. The agreement checkbox must be
 * ticked before the login button does anything, and the two agreement links open web pages.
 * Registration is started for a result, so a registration that returns 200 also closes this
 * screen. Back navigation closes with RESULT_CANCELED, which lets the caller tell a cancel apart
 * from a login.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.qualara.gamebox.R;
import com.qualara.gamebox.db.UserLoginInfoDao;
import com.qualara.gamebox.domain.RealLoginResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

	private Button btn_forget;
	
	private Button btn_register;
	private Button btn_login;
	
	private EditText et_username;
	private EditText et_password;
	
	private Context context;
	protected LayoutInflater inflater;
	private View tvUser;
	private View tvPrivacy;
	private AppCompatCheckBox checkbox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context = this;
		APPUtil.settoolbar(getWindow(),this);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initView();
	}

	private void initView() {
		((Navigation)findViewById(R.id.navigation)).setBackClickListener(view -> {
			setResult(RESULT_CANCELED);
			finish();
		});
		btn_forget = (Button)findViewById(R.id.btn_forget);
		btn_forget.setOnClickListener(this);
			
		btn_register = (Button)findViewById(R.id.btn_register);
		btn_register.setOnClickListener(this);
		btn_login = (Button)findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		
		et_username = (EditText)findViewById(R.id.et_username);
		et_password = (EditText)findViewById(R.id.et_pwd);

		checkbox = findViewById(R.id.checkbox);
		tvUser = (TextView)findViewById(R.id.tv_user);
		tvPrivacy = (TextView)findViewById(R.id.tv_privacy);
		tvUser.setOnClickListener(this);
		tvPrivacy.setOnClickListener(this);

	}
	/**
	 * Matches one character in the range U+4E00–U+9FA5. Because find() is used below, a single
	 * such character anywhere in the input rejects it. Only this range is tested.
	 */
	private Pattern pat = Pattern.compile("[\u4E00-\u9FA5]");
	private String username;
	private String password;
	
	@Override
	public void onClick(View v) {
		// The keyboard is hidden before the click is dispatched, so it closes whether the click
		// logs in, navigates or opens a page.
		InputMethodManager imm =
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		switch (v.getId()) {
		case R.id.btn_forget:
			startActivity(new Intent(context, ForgetPwdActivity.class));
			break;
		
		case R.id.btn_register:
			// Request code 100 pairs with onActivityResult, which closes this screen when
			// registration answers 200.
			startActivityForResult(new Intent(context, RegisterActivity.class), 100);
			
			break;
		case R.id.btn_login:

			// The checks run in this order: agreement, empty name, empty password, then the length
			// and character rules. Each failure shows one toast and stops.
			if (!checkbox.isChecked()){
				Util.toast(this,"请先同意用户协议及隐私协议");
				return;
			}
			username = et_username.getText().toString();
			password = et_password.getText().toString();
			if (TextUtils.isEmpty(username)) {
				Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(password)) {
				Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// The length bounds are inclusive: lengths 6 and 12 pass, while 5 and 13 fail.
			if(username.length()<6 || username.length()>12 || pat.matcher(username).find()){
				Toast.makeText(context, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
				return;
			}
			if(password.length()<6||password.length()>12 || pat.matcher(password).find()){
				Toast.makeText(context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
				return;
			}

			// The request runs off the main thread and reads the username and password fields set
			// above. onPostExecute runs back on the main thread, where the toasts, session fields
			// and finish() are handled.
			new AsyncTask<Void, Void, RealLoginResult>() {
				@Override
				protected RealLoginResult doInBackground(Void... voids) {
					return GetDataImpl.getInstance(context)
							.requestLoginUrl(username, password, APPUtil.getAgentId(context));
				}

				@Override
				protected void onPostExecute(RealLoginResult loginInfo) {
					super.onPostExecute(loginInfo);
					// A null result shows a toast. A result whose getA() is null is dropped
					// without any message.
					if (loginInfo == null) {
						Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT).show();
						return;
					}
					if (loginInfo.getA() == null) {
						return;
					}
					if ("1".equals(loginInfo.getA())) {
						// In both branches the name ends up saved with the new password. An
						// existing record is deleted first and then saved again.
						if (!UserLoginInfoDao.getInstance(context).findUserLoginInfoByName(username)) {
							UserLoginInfoDao.getInstance(context).saveUserLoginInfo(username, password);
						}else {

							UserLoginInfoDao.getInstance(context).deleteUserLoginByName(username);
							UserLoginInfoDao.getInstance(context).saveUserLoginInfo(username,password);
						}
						Toast.makeText(context, "登陆成功", Toast.LENGTH_SHORT).show();
						
						
						// The session fields are filled from getC() before Util.saveLogin reads
						// them back, so this order must be kept.
						MyApplication.username = loginInfo.getC().getUsername();
						MyApplication.id = loginInfo.getC().getId();
						MyApplication.isLogined = true;
						MyApplication.role = loginInfo.getC().getNicename();
						MyApplication.headimgurl = loginInfo.getC().getAvatar();
						Util.saveLogin(context, "1", MyApplication.id, MyApplication.username,MyApplication.role,MyApplication.headimgurl);
						
						Util.savePwd(context, password);

						setResult(200);
						finish();
					} else {
						// Any getA() other than "1" shows the getB() text from the reply and
						// leaves the screen open for another try.
						Toast.makeText(context, loginInfo.getB(), Toast.LENGTH_SHORT).show();
					}
				}
			}.execute();
			
			break;
		case R.id.tv_user:
			Util.openWeb(this,"用户协议", HttpUrl.agreement_url);
			break;
		case R.id.tv_privacy:
			Util.openWeb(this,"隐私协议", HttpUrl.privacy_url);
			break;
		}
	}

	/**
	 * 注册成功后直接关闭登录页
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// finish() here is called without setResult, so whoever opened this screen receives the
		// default RESULT_CANCELED, not 200.
		if (requestCode == 100 && resultCode == 200) {
			finish();
		}
	}
}
