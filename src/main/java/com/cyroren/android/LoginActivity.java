/*
 * Login screen: prefills the saved username, wires the back button and the login, register and
 * reset buttons to listener classes, and defines LoginTask, which reads the server's JSON reply.
 * On statusCode "200" it saves user id, uuid, the superuser flag, the login flags and the username
 * to UserPrefs, then returns RESULT_FIRST_USER with the fragment index it was started with. Known
 * error codes show a toast, and a false task result shows an unstable-network message.
 */
package com.cyroren.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.StringUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	/**
	 * Request code for starting this screen for a result.
	 */
	public static final int REQUEST_LOGIN = 5;

	private TitleView titleView;
	EditText idEditText, passwordEditText;
	private Button loginButton, registerButton, pwdResetButton;
	
	HttpClient httpClient;
	/**
	 * Read from the "fragment" extra (default 0) and returned unchanged in the result intent.
	 */
	private int fragmentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		MyApplication app = (MyApplication) getApplication();
		// HTTP client taken from the application object rather than created here.
		httpClient = app.getHttpClient();
		
		app.addActivity(this);

		Intent intent = getIntent();
		fragmentIndex = intent.getIntExtra("fragment", 0);
		
		

		// 标题栏
		titleView = (TitleView) findViewById(R.id.title_login);
		titleView.setTitle(R.string.title_login);
		titleView.setLeftButton(R.drawable.ic_back_white, new LoginBackListener(this));

		// id
		idEditText = (EditText) findViewById(R.id.editText_id_login);
		String usr = UserPrefs.getUsr(this);
		// Only a non-empty saved username is filled in; the password is never prefilled.
		if(StringUtil.isNotEmpty(usr)){
			idEditText.setText(usr);
		}
		
		// 密码
		passwordEditText = (EditText) findViewById(R.id.editText_password_login);
		

		// 提交按钮
		loginButton = (Button) findViewById(R.id.button_login_login);
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		
		// 注册按钮
		registerButton = (Button) findViewById(R.id.button_register_login);
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));
		
		// 密码重置按钮
		pwdResetButton = (Button) findViewById(R.id.button_pwdreset_login);
		pwdResetButton.setOnClickListener(new LoginResetPasswordClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		((MyApplication) getApplication()).removeActivity(this);
	}
	
	class LoginTask extends JsonRequestTask {

		@Override
		protected void onPostExecute(Object result) {
			handleResult((Boolean)result);
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			handleProgress((Integer[])values);
		}

		protected void handleProgress(Integer... values) {
			super.onProgressUpdate(values);
		}
		
		protected void handleResult(Boolean result) {
			super.onPostExecute(result);

			// Only true leads to reading this.result. false is shown as an unstable network.
			if(result ){
				try {
					//处理登录结果
					JSONObject jsonResult = this.result.getJSONObject("result");
					String statusCode = jsonResult.getString("statusCode");
					// getString also turns a numeric value into text, so a number 200 still
					// matches "200".
					if(statusCode.equals("200")){//登录成功
						String uuid=this.result.getString("uuid");
						String uid=this.result.getString("id_user");
						Log.d("LoginActivity", uuid);
						String msg = jsonResult.getString("message");
							// "T" sets the superuser flag and any other message clears it. A
							// missing message throws before any login state is saved.
							if("T".equals(msg)){
								UserPrefs.setSuser(LoginActivity.this,true);	
							}
							else{
								UserPrefs.setSuser(LoginActivity.this,false);
							}
						// All login state is saved before setResult and finish, so the caller sees
						// it when it handles RESULT_FIRST_USER.
						UserPrefs.setIdUser(LoginActivity.this,uid);
						UserPrefs.setUuid(LoginActivity.this,uuid);
						UserPrefs.setLogin(LoginActivity.this,true);
						UserPrefs.setTestLogin(LoginActivity.this,false);
						UserPrefs.setUsr(LoginActivity.this,idEditText.getText().toString());
						ToastUtil.showToast(getApplicationContext(), "欢迎登录飞语", Toast.LENGTH_SHORT);
						Log.d("LoginActivity", UserPrefs.getUuid(LoginActivity.this));
						Intent intent = new Intent();
						intent.putExtra("fragment", fragmentIndex);
						setResult(RESULT_FIRST_USER, intent);
						finish();
					}else if(statusCode.equals("501")){
						ToastUtil.showToast(getApplicationContext(), "输入错误",
								Toast.LENGTH_SHORT);
					} else if (statusCode.equals("503")) {
						ToastUtil.showToast(getApplicationContext(), "用户名不存在",
								Toast.LENGTH_SHORT);
						
					} else if (statusCode.equals("504")) {
						ToastUtil.showToast(getApplicationContext(), "服务器错误，请稍后重试",
								Toast.LENGTH_SHORT);
					} else if (statusCode.equals("505")) {
						ToastUtil.showToast(getApplicationContext(), "用户没有被激活，请进入邮箱激活",
								Toast.LENGTH_SHORT);
					} else if (statusCode.equals("506")) {
						ToastUtil.showToast(getApplicationContext(), "密码错误，请重新输入",
								Toast.LENGTH_SHORT);
					}
					
				} catch (JSONException e) {
					// A malformed reply only prints a stack trace; the user sees no message and
					// stays on this screen.
					e.printStackTrace();
				}
				
			}else{//登录失败
				ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable,
						Toast.LENGTH_SHORT);
			}
		}
	}

	
	
}
