/*
 * Confirm-button listener of the logout dialog: with a network it starts LogoutTask carrying the
 * stored uuid, without one it only shows a toast. Either way the dialog is dismissed afterwards.
 */
package com.cyroren.android;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class MyAccountLogoutConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final MyAccountActivity activity;

	MyAccountLogoutConfirmListener(MyAccountActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The network check comes first, so an offline tap sends nothing and only shows the toast.
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
		} else 
		{
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("uuid", UserPrefs.getUuid(activity)));
			activity.new LogoutTask().execute(activity.httpClient, "http://203.0.113.10:8080/AppServer/logout.json", params);
		}
		
		// Dismissal sits outside the if/else, so the dialog closes in both branches, right after
		// the task is started when online.
		dialog.dismiss();
	}
}
