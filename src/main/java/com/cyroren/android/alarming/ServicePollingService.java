/*
 * Lets a translator's device claim waiting orders. On each start command, unless UserPrefs'
 * translating flag is already set, it asks the server for a waiting record. On statusCode 200 it
 * builds a Record, sets the flag, posts a notification, rings, vibrates and opens
 * ServiceTranslateActivity directly. Because the flag is set before the screen opens, later polls
 * skip the request until something clears it. Stopping follows the same polling_type rule as
 * PollingService.
 */
package com.cyroren.android.alarming;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.cyroren.android.ServiceTranslateActivity;
import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.storage.Record;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NotificationUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
  * @ClassName: ServicePollingService
  * @Description: 服务端（译员）轮询：空闲时领取等待中的订单并打开翻译界面
  *
 */

public class ServicePollingService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String type = intent == null ? null : intent.getStringExtra("polling_type");
		Log.d("ServicePollingService", "onStartCommand/" + type);
		// The check comes before the request, so a busy translator causes no network traffic on
		// this start.
		if (UserPrefs.isTranslating(this)) {
			// 正在翻译时不领取新订单
			stopUnlessRepeat(type, startId);
		} else {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("uuid", UserPrefs.getUuid(this)));
			new WaitingRequestTask(type, startId).execute(
					((MyApplication) getApplication()).getHttpClient(),
					"http://203.0.113.10:8080/AppServer2/getWaitingRequest.json",
					params);
		}
		return START_NOT_STICKY;
	}

	/**
	 * 闹钟驱动的定时轮询保持运行，由PollingServiceManager.stopPollingService停止
	 */
	private void stopUnlessRepeat(String type, int startId) {
		// stopSelf(startId) leaves the service running if a newer start command has arrived since.
		if (!PollingServiceManager.REPEAT_POLLING.equals(type)) {
			stopSelf(startId);
		}
	}

	private class WaitingRequestTask extends JsonRequestTask {
		private final String type;
		private final int startId;

		WaitingRequestTask(String type, int startId) {
			this.type = type;
			this.startId = startId;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				try {
					// 503: 没有等待中的订单
					if (this.result.getJSONObject("result").getString("statusCode").equals("200")) {
						// Each getString below throws JSONException if its key is missing, which
						// skips everything after it, the translating flag included, so a partly
						// filled record never opens the screen.
						JSONObject json = this.result.getJSONObject("record");
						Record record = new Record();
						record.setIdRecord(json.getString("id_record"));
						record.setLangRequest(json.getString("lang_request"));
						record.setLangResult(json.getString("lang_result"));
						record.setTimeRequest(json.getString("time_request"));
						record.setTimeResult(json.getString("time_result"));
						record.setFormatRequest(json.getString("format_request"));
						record.setFormatResult(json.getString("format_result"));

						UserPrefs.setTranslating(ServicePollingService.this, true);
						Intent intent = new Intent(ServicePollingService.this, ServiceTranslateActivity.class);
						intent.putExtra("record", record);
						// Needed because the activity is started from a Service context rather
						// than from an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						NotificationUtil.showNotification(ServicePollingService.this, "新的翻译订单",
								"您有一个新的翻译订单，点击开始翻译", intent);
						NotificationUtil.playDefaultRingtone(ServicePollingService.this);
						NotificationUtil.vibrateLong(ServicePollingService.this);
						// The same intent serves both the notification tap and this direct start.
						startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Reached after success, a non-200 status, a network failure or a JSONException alike.
			stopUnlessRepeat(type, startId);
		}
	}
}
