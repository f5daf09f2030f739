/*
 * Validates the test-registration form and, when it passes, starts the RegisterTask and shows a
 * progress dialog. The checks run in order and stop at the first failure: empty id, id longer than
 * 40 characters, then no network. Each failure has its own toast. A passing form posts login_id
 * and the device id from UserPrefs to a fixed server URL, using the activity's httpClient.
 */
package com.cyroren.android;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class RegisterClickListener implements View.OnClickListener {
	final TestRegisterActivity registerActivity;

	RegisterClickListener(TestRegisterActivity activity) {
		this.registerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
            // Length limit example: an id of 40 characters passes and one of 41 is rejected.
            if (registerActivity.idInput.getText().toString().equals(""))
                ToastUtil.showToast(registerActivity.getApplicationContext(),
                        "\u8bf7\u8f93\u5165\u7528\u6237\u540d", Toast.LENGTH_SHORT);
            else if (registerActivity.idInput.getText().toString().length() > 40)
                ToastUtil.showToast(registerActivity.getApplicationContext(),
                        "\u60a8\u8f93\u5165\u7684\u7528\u6237\u540d\u957f\u5ea6\u8d85\u51fa\u8303\u56f4", Toast.LENGTH_SHORT);
            else if (!NetworkUtil.isNetworkAvailable(registerActivity.getApplicationContext()))
                ToastUtil.showToast(registerActivity.getApplicationContext(),
                        "\u60a8\u7684\u7f51\u7edc\u8fd8\u6ca1\u8fde\u63a5\u597d\u54e6", Toast.LENGTH_SHORT);
            else{
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("login_id", registerActivity.idInput.getText()
                        .toString()));
                pairs.add(new BasicNameValuePair("device_id", UserPrefs.getDid(registerActivity)));
                // The task's arguments are the client, the URL and the pair list, in that order.
                registerActivity.new RegisterTask().execute(registerActivity.httpClient,
		                "http://203.0.113.10:8080/HiYiServer2/regTestUser.json", pairs);

                // The final false makes the dialog non-cancelable, so the user can't back out of
                // it. The dialog is kept in the activity's progressDialog field.
                registerActivity.progressDialog = ProgressDialog.show(registerActivity, "",
                        "正在建立体验账户，请确保网络畅通。。。", false, false);

            }
        }
	}
}
