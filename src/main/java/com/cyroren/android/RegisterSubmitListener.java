/*
 * Validates RegisterActivity's sign-up form, then sends a registration request through
 * RegisterTask and shows a progress dialog. Checks run in this order: required fields, email
 * format, password length, confirmation match, field lengths, network; the first failure shows a
 * toast and returns. The password travels only inside an encrypted JSON blob together with the
 * email, and the other fields go as plain parameters.
 */
package com.cyroren.android;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.CryptoUtil;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.StringUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class RegisterSubmitListener implements OnClickListener
{
	final RegisterActivity activity;
	
	RegisterSubmitListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		// Only email and password are required; name and mobile may be empty and are still sent.
		if (activity.emailEdit.getText().toString().equals("") || activity.pwdEdit.getText().toString().equals("")) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "邮箱和密码不能为空", Toast.LENGTH_SHORT);
			return;
		}
		if (!StringUtil.isEmail(activity.emailEdit.getText().toString())) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "请输入有效邮箱地址", Toast.LENGTH_SHORT);
			return;
		}
		// Accepts 6 to 20 characters inclusive, so 6 passes and 21 fails, the same bounds the
		// password-change form uses.
		if (activity.pwdEdit.getText().toString().length()<6 || activity.pwdEdit.getText().toString().length()>20) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "密码应由6~20位字母或数字组成", Toast.LENGTH_SHORT);
			return;
		}
		if(!activity.pwdEdit.getText().toString().equals(activity.pwdConfirmEdit.getText().toString()))
		{
			ToastUtil.showToast(activity.getApplicationContext(), "两次输入的密码不匹配", Toast.LENGTH_SHORT);
			return;
		}
		// A valid email can still be too long, so it is checked here; the password needs no check
		// because 20 is already its maximum.
		if (activity.emailEdit.getText().toString().length()>40 || activity.nameEdit.getText().toString().length()>40 
				|| activity.mobileEdit.getText().toString().length()>40) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您输入的长度超出范围", Toast.LENGTH_SHORT);
			return;
		}
		
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
			return;
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// id_user and device_id come from UserPrefs rather than the form.
		params.add(new BasicNameValuePair("id_user", UserPrefs.getIdUser(activity)));
		params.add(new BasicNameValuePair("login_id", activity.nameEdit.getText().toString()));
		params.add(new BasicNameValuePair("email", activity.emailEdit.getText().toString()));
		params.add(new BasicNameValuePair("mobile", activity.mobileEdit.getText().toString()));
		params.add(new BasicNameValuePair("device_id", UserPrefs.getDid(activity)));
		
		String encrypedPassword = "";
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("email", activity.emailEdit.getText().toString());
			jobj.put("password", activity.pwdEdit.getText().toString());
			// If building or encrypting throws, encrypedPassword stays empty and is still added
			// below.
			encrypedPassword = CryptoUtil.encryptWithDateKey(jobj.toString());
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		params.add(new BasicNameValuePair("encryped_password", encrypedPassword));
		
		activity.new RegisterTask().execute(activity.httpClient, "http://203.0.113.10:8080/AppServer/regRealUser.json", params);
		
		// Shown after execute and stored in activity.progressDialog; the final false makes it
		// non-cancelable, so back or outside touches do not close it.
		activity.progressDialog = ProgressDialog.show(activity, "", "正在注册，请确保网络畅通。。。", false, false);
	}
}
