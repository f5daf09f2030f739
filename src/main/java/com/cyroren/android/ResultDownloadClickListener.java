/*
 * Downloads the shown record's result file from the title bar's right button. After the rapid-tap
 * check, an already loaded record and a missing network each end with a toast. Otherwise the
 * activity's ResultTask posts the uuid and recordId to a fixed server URL.
 */
package com.cyroren.android;

import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ResultDownloadClickListener implements TitleView.OnRightClickListener {
	final TranslateResultActivity resultActivity;

	ResultDownloadClickListener(TranslateResultActivity activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onRightClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			// The activity's loaded flag keeps a finished record from being fetched again.
			if (resultActivity.loaded) {
				ToastUtil.showToast(resultActivity.getApplicationContext(),
						"\u7ffb\u8bd1\u8bb0\u5f55\u5df2\u4e0b\u8f7d\u5b8c\u4e86\uff0c\u4e0d\u8981\u518d\u70b9\u54e6~",
						Toast.LENGTH_SHORT);
			} else if (!NetworkUtil.isNetworkAvailable(resultActivity
					.getApplicationContext())) {
				ToastUtil.showToast(resultActivity.getApplicationContext(),
						"\u60a8\u7684\u7f51\u7edc\u8fd8\u6ca1\u8fde\u63a5\u597d\u54e6\uff0c\u8fde\u63a5\u7f51\u7edc\u540e\u5237\u65b0\u4e00\u4e0b\u5427~",
						Toast.LENGTH_SHORT);
			} else {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("uuid", UserPrefs
						.getUuid(resultActivity)));
				pairs.add(new BasicNameValuePair("id_record",
						resultActivity.recordId));

				// The arguments are the shared client, the URL, the pairs, and then the result
				// directory from FileUtil.
				resultActivity.new ResultTask().execute(resultActivity.httpClient,
						"http://203.0.113.10:8080/HiYiServer2/getResultFile.json", pairs,
						FileUtil.getResultFileDir(resultActivity));
			}
		}
	}
}
