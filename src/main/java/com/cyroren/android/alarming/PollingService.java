/*
 * Runs one request per start command for the completed records of the stored uuid. It posts a
 * notification for each record id returned, and each notification opens TranslateResultActivity
 * with that id. The polling_type extra decides whether failures and empty results are toasted and
 * whether the service stops itself once the request ends. Nothing binds to it; it lives only
 * through start requests.
 */
package com.cyroren.android.alarming;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.cyroren.android.R;
import com.cyroren.android.TranslateResultActivity;
import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NotificationUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
  * @ClassName: PollingService
  * @Description: 客户端轮询：查询已完成的订单，在通知栏提醒用户查看翻译结果
  *
 */

public class PollingService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * polling_type: repeat_polling（闹钟定时启动）, single_polling, single_polling_toast（无结果时提示）
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is treated like a single poll without toast, so the service still stops
		// afterwards.
		String type = intent == null ? null : intent.getStringExtra("polling_type");
		Log.d("PollingService", "onStartCommand/" + type);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uuid", UserPrefs.getUuid(this)));
		// The startId travels with the task, so the later stopSelf(startId) refers to this start
		// command.
		new CompletedRecordTask(type, startId).execute(
				((MyApplication) getApplication()).getHttpClient(),
				"http://203.0.113.10:8080/AppServer/getCompletedRecord.json",
				params);
		return START_NOT_STICKY;
	}

	private class CompletedRecordTask extends JsonRequestTask {
		private final String type;
		private final int startId;

		CompletedRecordTask(String type, int startId) {
			this.type = type;
			this.startId = startId;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			boolean toast = "single_polling_toast".equals(type);
			if (result) {
				try {
					JSONObject r = this.result.getJSONObject("result");
					if (r.getString("statusCode").equals("200")) {
						// message: 已完成订单的id_record，以逗号分隔
						int count = 0;
						// For a message of "12, ,34" the blank middle entry is skipped and two
						// notifications are made, with id_record "12" and "34". An empty message
						// gives a count of 0.
						for (String idRecord : r.getString("message").split(",")) {
							if (idRecord.trim().length() == 0) {
								continue;
							}
							Intent intent = new Intent(PollingService.this, TranslateResultActivity.class);
							intent.putExtra("id_record", idRecord.trim());
							NotificationUtil.showNotification(PollingService.this, "翻译完成",
									"您的订单已经翻译完成，点击查看结果", intent);
							count++;
						}
						if (count > 0) {
							NotificationUtil.playDefaultRingtone(PollingService.this);
						} else if (toast) {
							ToastUtil.showToast(getApplicationContext(), "您的订单还在翻译中，请稍后再刷新",
									Toast.LENGTH_SHORT);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (toast) {
				ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable,
						Toast.LENGTH_SHORT);
			}
			// 闹钟驱动的定时轮询保持运行，由PollingServiceManager.stopPollingService停止
			if (!PollingServiceManager.REPEAT_POLLING.equals(type)) {
				// stopSelf(startId) does not stop the service if a newer start command arrived
				// meanwhile, so an overlapping poll keeps it running until its own task ends.
				stopSelf(startId);
			}
		}
	}
}
