/*
 * Starts a one-off poll named service_single_polling from the translation fragment. Rapid taps are
 * dropped first. The network check comes next, so an offline user sees the network toast even
 * while a translation is pending. A pending translation then blocks the poll with its own toast.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

class SinglePollingClickListener implements OnClickListener {

	final ServiceTranslateFragment fragment;

	SinglePollingClickListener(ServiceTranslateFragment outerFragment) {
		fragment = outerFragment;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;
		
		if (!NetworkUtil
				.isNetworkAvailable(fragment.activity.getApplicationContext())) {
			ToastUtil.showToast(fragment.activity.getApplicationContext(),
					"您的网络还没连接好哦", Toast.LENGTH_SHORT);
		} else if (UserPrefs.isTranslating(fragment.activity)) {
			ToastUtil.showToast(fragment.activity.getApplicationContext(),
					"您的翻译还未完成哦", Toast.LENGTH_SHORT);
		} else {
			PollingManagerUtil.startSinglePolling(fragment.activity,
					"service_single_polling");
		}
	}

}
