/*
 * Checks the reset form's email field and, if it is filled, at most 40 characters long and a
 * network is available, sends it through ResetPasswordTask. Each failure shows a short toast and
 * stops.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ResetPasswordSubmitListener implements OnClickListener
{
	final ResetPasswordActivity activity;

	ResetPasswordSubmitListener(ResetPasswordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		if(activity.emailEdit.getText().toString().equals(""))
		{
			ToastUtil.showToast(activity.getApplicationContext(), "请输入注册邮箱", Toast.LENGTH_SHORT);
			return;
		}
		// For example, a 41-character email gets the length toast and no request is sent.
		if(activity.emailEdit.getText().toString().length()>40)
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您输入的长度超出范围", Toast.LENGTH_SHORT);
			return;
		}
		
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
			return;
		}
		
		// The email is the only parameter; unlike the other forms, nothing from UserPrefs is sent.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("email", activity.emailEdit.getText().toString()));
		activity.new ResetPasswordTask().execute(activity.httpClient, "http://203.0.113.10:8080/AppServer/resetPassword.json", params);
	}
}
