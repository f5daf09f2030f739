/*
 * Validates ModifyPasswordActivity's form and, when every check passes, sends the change through
 * the activity's UpdatePasswordTask. Checks run in a fixed order and the first failure shows a
 * short toast and returns, so one click gives at most one message. The stored uuid and email go as
 * plain parameters, while both passwords travel only inside an encrypted JSON blob.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.CryptoUtil;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ModifyPasswordSubmitListener implements OnClickListener
{
	final ModifyPasswordActivity activity;

	ModifyPasswordSubmitListener(ModifyPasswordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		// Emptiness of old or new password is checked first, before any length rule.
		if (activity.oldPasswordInput.getText().toString().equals("")
				|| activity.newPasswordInput.getText().toString().equals("")) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT);
			return;
		}
		// Only the old password gets an upper bound here; the new one is held to 6–20 characters
		// below, so a 5- or 21-character new password is rejected.
		if (activity.oldPasswordInput.getText().toString().length()>40)
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您输入的密码长度超出范围", Toast.LENGTH_SHORT);
			return;
		}
		
		if (activity.newPasswordInput.getText().toString().length()<6 || activity.newPasswordInput.getText().toString().length()>20) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "密码应由6~20位字母或数字组成", Toast.LENGTH_SHORT);
			return;
		}
		
		// The confirmation must equal the new password exactly; by this point the new password has
		// at least 6 characters, so an empty confirmation fails.
		if(!activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString()))
		{
			ToastUtil.showToast(activity.getApplicationContext(), "两次输入的新密码不匹配", Toast.LENGTH_SHORT);
			return;
		}
		
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
			return;
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uuid", UserPrefs.getUuid(activity)));
		params.add(new BasicNameValuePair("email", UserPrefs.getUsr(activity)));
		
		String encrypedPassword = "";
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("email", UserPrefs.getUsr(activity));
			jobj.put("password", activity.oldPasswordInput.getText().toString());
			jobj.put("npassword", activity.newPasswordInput.getText().toString());
			// If building or encrypting the JSON throws, the stack trace is printed and the empty
			// string is sent as encryped_password.
			encrypedPassword = CryptoUtil.encryptWithDateKey(jobj.toString());
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		params.add(new BasicNameValuePair("encryped_password", encrypedPassword));
		
		// UpdatePasswordTask is an inner class, so it is created through the activity instance and
		// gets the shared HTTP client, endpoint and parameters.
		activity.new UpdatePasswordTask().execute(activity.httpClient, "http://203.0.113.10:8080/AppServer/modifyPassword.json", params);
	}
}
