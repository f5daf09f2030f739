/*
 * Title bar right button of the service screen: checks in order that a translation is in progress,
 * that its result is not downloaded yet and that the network is up, showing a toast and stopping
 * at the first failed check. Otherwise it starts the activity's DownloadTask with the user's uuid
 * and the current record's id.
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

class ServiceRefreshListener implements TitleView.OnRightClickListener
{
	final ServiceTranslateActivity activity;

	ServiceRefreshListener(ServiceTranslateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRightClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		if (!UserPrefs.isTranslating(activity)) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), "您刷新翻译请求后才能操作", Toast.LENGTH_SHORT);
			return;
		}
		// downloaded is a field of the activity, so a second refresh after a finished download
		// stops here.
		if (activity.downloaded)
		{
			ToastUtil.showToast(activity.getApplicationContext(),
					"翻译请求已下载完了，不要再点哦~", Toast.LENGTH_SHORT);
			return;
		}
		
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) 
		{
			ToastUtil.showToast(activity.getApplicationContext(),
					"您的网络还没连接好哦，连接网络后刷新一下吧~", Toast.LENGTH_SHORT);
			return;
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Posted form fields; activity.record must already be set or this throws.
		params.add(new BasicNameValuePair("uuid", UserPrefs.getUuid(activity)));
		params.add(new BasicNameValuePair("id_record", activity.record.getIdRecord()));
		// DownloadTask is an inner class of the activity, so it is built on that instance; it gets
		// the shared client, the endpoint, the fields and FileUtil's result file directory.
		activity.new DownloadTask().execute(activity.httpClient, "http://203.0.113.10:8080/AppServer/getRequestFile.json", params, FileUtil.getResultFileDir(activity));
	}
}
