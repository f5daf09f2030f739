/*
 * Runs a version check from the settings screen. Rapid repeat taps are dropped, and a toast is
 * shown when no network is available. Otherwise the installed version name is sent as
 * cur_app_version through a VersionCheckTask, using the fragment's HTTP client.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroren.android.util.AndroidUtils;
import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class CheckAppVersionClickListener implements OnClickListener {

	final SettingFragment fragment;

	CheckAppVersionClickListener(SettingFragment outerFragment) {
		fragment = outerFragment;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		if (!NetworkUtil.isNetworkAvailable(fragment.activity
				.getApplicationContext())) {
			ToastUtil.showToast(fragment.activity.getApplicationContext(),
					"您的网络还没连接好哦", Toast.LENGTH_SHORT);
		} else {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cur_app_version",
					AndroidUtils.getVersionName(fragment.activity)));
			// fragment.new binds the task instance to this fragment, so the task works against the
			// same fragment and client.
			fragment.new VersionCheckTask().execute(fragment.httpClient,
					"http://203.0.113.10:8080/AppServer2/checkAppVersion.json", params);
		}
	}

}
