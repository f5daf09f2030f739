/*
 * Registration screen with an id input and two bold buttons whose click handlers are separate
 * listener classes given this activity. The screen registers itself with the application object in
 * onCreate and removes itself in onDestroy. The inner RegisterTask reads the server's JSON reply.
 * On status 200 it stores the returned user id, uuid and login flags in UserPrefs and goes to
 * MainActivity; on 501 or 504 it shows an error toast. The task and onDestroy both dismiss and
 * clear the shared progressDialog field, so whichever runs second finds null and skips it.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import org.apache.http.client.HttpClient;
import org.json.JSONException;

public class TestRegisterActivity extends Activity {

	EditText idInput;

	private Button passButton;

	private Button loginButton;

	HttpClient httpClient;

	ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_register);
		// The HttpClient comes from the application object so screens share one client;
		// addActivity is paired with removeActivity in onDestroy.
		final MyApplication app = (MyApplication) getApplication();
		httpClient = app.getHttpClient();
		app.addActivity(this);
		idInput = (EditText) super.findViewById(R.id.editText_id_tregister);

		passButton = (Button) super.findViewById(R.id.button_tregister_pass);
		// setFakeBoldText makes the label look bold by changing the paint, without needing a bold
		// typeface.
		passButton.getPaint().setFakeBoldText(true);
		passButton.setOnClickListener(new TestRegisterLoginClickListener(this));

		loginButton = (Button) super.findViewById(R.id.button_tregister_login);
		loginButton.getPaint().setFakeBoldText(true);
		loginButton.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed before the window goes away, and set to null so RegisterTask's
		// later null check skips it.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		((MyApplication) getApplication()).removeActivity(this);
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		switch (requestCode) {
		case LoginActivity.REQUEST_LOGIN:
			// Only REQUEST_LOGIN with RESULT_FIRST_USER forwards to MainActivity; any other result
			// or request code falls through to super with no action here.
			if (resultCode == RESULT_FIRST_USER) {
				Intent intent = new Intent(TestRegisterActivity.this,
						MainActivity.class);
				// SINGLE_TOP reuses a MainActivity already on top instead of stacking a second
				// one; finish() then takes this screen off the back stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	class RegisterTask extends JsonRequestTask {

		@Override
		protected void onPostExecute(Boolean result) {
			// Both callbacks delegate to the handle methods, which call super first, so the base
			// task's own handling runs before the code below.
			handleResult(result);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			handleProgress(values);
		}

		protected void handleProgress(Integer... values) {
			super.onProgressUpdate(values);
		}

		protected void handleResult(Boolean result) {
			super.onPostExecute(result);
			// A false result means the request itself failed, and the network-unstable toast is
			// shown.
			if (result) {
				try {
					// The reply nests "statusCode" inside a "result" object, while "id_user" and
					// "uuid" sit at the top level; a missing key throws JSONException, which is
					// only logged, so no toast appears.
					String statusCode = this.result.getJSONObject("result")
							.getString("statusCode");
					if (statusCode.equals("200")) {
						String idUser = this.result.getString("id_user");
						String uuid = this.result.getString("uuid");
						UserPrefs.setIdUser(TestRegisterActivity.this, idUser);
						UserPrefs.setUuid(TestRegisterActivity.this, uuid);
						UserPrefs.setLogin(TestRegisterActivity.this, true);
						UserPrefs.setTestLogin(TestRegisterActivity.this, true);
						// The login id is read from idInput when the reply arrives, so edits made
						// while the request ran are what gets stored.
						UserPrefs.setLoginId(TestRegisterActivity.this,
								TestRegisterActivity.this.idInput.getText()
										.toString());
						// The same idUser value is saved both as the user id and as usr.
						UserPrefs.setUsr(TestRegisterActivity.this, idUser);
						ToastUtil.showToast(getApplicationContext(), "欢迎使用嗨译",
								Toast.LENGTH_SHORT);
						Intent intent = new Intent(TestRegisterActivity.this,
								MainActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						finish();
					} else if (statusCode.equals("501")) { // 输入错误
						ToastUtil.showToast(getApplicationContext(), "输入错误",
								Toast.LENGTH_SHORT);
					} else if (statusCode.equals("504")) {
						ToastUtil.showToast(getApplicationContext(),
								"服务器错误，请稍后重试",
								Toast.LENGTH_SHORT);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ToastUtil.showToast(getApplicationContext(),
						R.string.common_network_not_stable,
						Toast.LENGTH_SHORT);
			}
			// This runs after every outcome, including error codes and JSON failures, so the
			// dialog never stays up after a reply.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	}

}
