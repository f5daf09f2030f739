/*
 * Validates ModifyProfileActivity's form and posts the new login id and mobile number through
 * UpdateProfileTask. Each failed check shows a short toast and returns, so a click gives at most
 * one message.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.StringUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ModifyProfileSaveListener implements OnClickListener
{
	final ModifyProfileActivity activity;

	ModifyProfileSaveListener(ModifyProfileActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		// Name and mobile are required; the email in mailView is not, but it is still
		// length-checked below.
		if (activity.nameInput.getText().toString().equals("") || activity.mobileInput.getText().toString().equals("")) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "请输入用户名和手机号", Toast.LENGTH_SHORT);
			return;
		}
		// Format is checked before length, so a malformed number longer than 40 characters gets
		// the format message, not the length one.
		if (!StringUtil.isMobileNumber(activity.mobileInput.getText().toString())) {
			ToastUtil.showToast(activity.getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT);
			return;
		}
		if (activity.mailView.getText().toString().length()>40 || activity.nameInput.getText().toString().length()>40
				|| activity.mobileInput.getText().toString().length()>40) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您输入的长度超出范围", Toast.LENGTH_SHORT);
			return;
		}
		
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
			return;
		}
		
		// uuid and email are read from UserPrefs rather than the form; the edited name is sent as
		// login_id.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uuid", UserPrefs.getUuid(activity)));
		params.add(new BasicNameValuePair("email", UserPrefs.getUsr(activity)));
		params.add(new BasicNameValuePair("login_id", activity.nameInput.getText().toString()));
		params.add(new BasicNameValuePair("mobile", activity.mobileInput.getText().toString()));
		
		// Runs the inner UpdateProfileTask with the activity's shared HTTP client.
		activity.new UpdateProfileTask().execute(activity.httpClient, "http://203.0.113.10:8080/AppServer/updateUserInfo.json", params);
	}
}
