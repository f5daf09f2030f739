/*
 * Reject button of the service screen: unless the click is too rapid, it checks login, an ongoing
 * translation and the network in that order.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

class ServiceRejectClickListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	ServiceRejectClickListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}
	
	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;
		
		// Only the first failed check shows its toast; the reject dialog opens only when all three
		// pass.
		if (!UserPrefs.isLogin(activity)) {
			ToastUtil.showToast(activity.getApplicationContext(), "您登录后才能操作", Toast.LENGTH_SHORT);
		} else if (!UserPrefs.isTranslating(activity)) {
			ToastUtil.showToast(activity.getApplicationContext(), "您刷新翻译请求后才能操作", Toast.LENGTH_SHORT);
		} else if (!NetworkUtil.isNetworkAvailable(activity
				.getApplicationContext())) {
			ToastUtil.showToast(activity.getApplicationContext(),
					"您的网络还没连接好哦", Toast.LENGTH_SHORT);
		} else {
			activity.showRejectDialog(activity);
		}
	}

}
