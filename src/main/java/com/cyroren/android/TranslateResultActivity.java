/*
 * Shows one translation record, chosen by the "id_record" extra. It cancels the app notification,
 * loads the record from the local history database, and fills a ResultView according to the
 * request and result formats. At the same time, ResultTask asks the server for the result file and
 * downloads it into the result directory. On status 200 the task saves the download path and
 * status "C" in the record and shows the text if the screen is still alive. It then calls
 * UserPrefs.previousOrder and stops the repeating poll once getCurOrder returns 0. The record,
 * historyDb and destroyed fields are shared between onCreate, the task and onDestroy.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.http.HttpPostTask;
import com.cyroren.android.storage.Record;
import com.cyroren.android.storage.RecordDao;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.NotificationUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.ResultView;
import com.cyroren.android.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class TranslateResultActivity extends Activity {

	private TitleView titleView;
	ResultView resultView;
	private RecordDao historyDb;
	Record record;
	HttpClient httpClient;
	/**
	 * Fallback text that is replaced with the downloaded file's contents after a successful text
	 * download.
	 */
	private String resultText = "未找到相关文件！";
	String recordId = "";
	boolean loaded = false;
	private boolean destroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_translate_result);

		Intent intent = this.getIntent();
		// The same id is sent to the server and used for the local database lookup below.
		this.recordId = (String) intent.getSerializableExtra("id_record");
		final MyApplication app = (MyApplication) getApplication();
		httpClient = app.getHttpClient();
		app.addActivity(this);

		NotificationManager manager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Opening the result screen clears the notification posted under
		// NotificationUtil.NOTIFICATION_ID.
		manager.cancel(NotificationUtil.NOTIFICATION_ID);
		
		this.titleView = (TitleView) findViewById(R.id.title_result);
		this.titleView.setTitle(R.string.title_result);
		this.titleView.setLeftButton(R.drawable.ic_back_white,
				new TranslateResultBackListener(this));
		// The right title button refreshes the result through ResultDownloadClickListener.
		this.titleView.setRightButtonText(R.string.butt_txt_refresh,
				new ResultDownloadClickListener(this));

		// The request starts before the database lookup, but the task's result callback runs on
		// the main thread only after onCreate returns, so record and historyDb are set by then.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil
					.showToast(getApplicationContext(), "您的网络还没连接好哦，连接网络后刷新一下吧~",
							Toast.LENGTH_SHORT);
		} else {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("uuid", UserPrefs
					.getUuid(this)));
			parameters.add(new BasicNameValuePair("id_record", this.recordId));
			// The fourth argument is the directory for the download; the task exposes the saved
			// file as downloadPath, which handleResult reads.
			new ResultTask().execute(this.httpClient,
					"http://203.0.113.10:8080/TransServer/getResultFile.json", parameters,
					FileUtil.getResultFileDir(this));
		}

		this.historyDb = new RecordDao(this, "db_history_");
		this.record = this.historyDb.findByIdRecord(this.recordId);

		// With no local record only a toast appears; resultView stays unset, and ResultTask's null
		// check on record keeps it from being used.
		if (this.record == null) {
			ToastUtil.showToast(getApplicationContext(), "您的文件可能被破坏了~",
					Toast.LENGTH_SHORT);
		} else {
			this.resultView = (ResultView) findViewById(R.id.result_result);
			this.resultView.setTextTime(this.record.getTimeRequest());
			// A "TXT" result starts blank and is filled when the download succeeds; any other
			// result format gets a play button instead.
			if (this.record.getFormatResult().equals("TXT")) {
				this.resultView.setTextResult("");
				this.resultView.resultText
						.setOnClickListener(new ResultTextClickListener(this));
			} else {
				this.resultView.setPlayResultButton(new ResultAudioClickListener(this));
			}

			// "TXT" requests show the original text file if it exists, "AUD" requests get a play
			// button, and every other request format is treated as an image path.
			if (this.record.getFormatRequest().equals("TXT")) {
				if (FileUtil.fileExists(this.record.getUrlRequest())) {
					this.resultView.setTextOrin(FileUtil.readFile(this.record
							.getUrlRequest()));
					this.resultView.orinText
							.setOnClickListener(new ResultTextFullScreenClickListener(
									this));
				} else {
					this.resultView.setTextOrin("未找到相关文件，文件可能被破坏！");
				}
			} else if (this.record.getFormatRequest().equals("AUD")) {
				this.resultView
						.setPlayOrinButton(new ResultAudioFileClickListener(this));
			} else {
				this.resultView.setImageOrin(this.record.getUrlRequest());
				this.resultView.orinImage
						.setOnClickListener(new ResultImageClickListener(
								this));
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// ResultTask checks this flag before writing into the view after the screen is gone.
		this.destroyed = true;
		if (this.historyDb != null) {
			this.historyDb.closeDb();
		}
		((MyApplication) getApplication()).removeActivity(this);
	}

	class ResultTask extends HttpPostTask {

		@Override
		protected void onPostExecute(Boolean result) {
			handleResult(result);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			handleProgress(values);
		}

		protected void handleProgress(Integer... values) {
			super.onProgressUpdate(values);
		}

		protected void handleResult(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				try {
					String statusCode = this.result.getJSONObject("result")
							.getString("statusCode");
					if (statusCode.equals("200")) {
						// loaded is set for any 200 reply, whether or not a local record exists.
						TranslateResultActivity.this.loaded = true;
						if (TranslateResultActivity.this.record != null) {
							TranslateResultActivity.this.record
									.setUrlResult(this.downloadPath);
							TranslateResultActivity.this.record
									.setStatus("C");
							TranslateResultActivity.this.historyDb
									.update(TranslateResultActivity.this.record);
							// Only text results are read back into the view, and only while the
							// activity is alive.
							if (!TranslateResultActivity.this.destroyed
									&& TranslateResultActivity.this.record
											.getFormatResult().equals("TXT")) {
								TranslateResultActivity.this.resultText = FileUtil
										.readFile(this.downloadPath);
								TranslateResultActivity.this.resultView
										.setTextResult(TranslateResultActivity.this.resultText);
							}
						}
						// The order bookkeeping and the polling stop run on every 200 reply, even
						// when the local record is missing.
						UserPrefs.previousOrder(TranslateResultActivity.this);
						if (UserPrefs
								.getCurOrder(TranslateResultActivity.this) == 0) {
							PollingManagerUtil.stopRepeatPolling(
									TranslateResultActivity.this,
									"client_repeat_polling");
						}
						ToastUtil.showToast(getApplicationContext(), "翻译记录已下载",
								Toast.LENGTH_SHORT);
					} else if (statusCode.equals("501")) { // 输入错误
						ToastUtil.showToast(getApplicationContext(), "输入错误",
								Toast.LENGTH_SHORT);
					} else if (statusCode.equals("502")) { // 已退出
						ToastUtil.showToast(getApplicationContext(),
								"用户已退出，退出后请重新登陆", Toast.LENGTH_SHORT);
					} else if (statusCode.equals("503")) { // 记录不存在
						ToastUtil.showToast(getApplicationContext(), "记录不存在",
								Toast.LENGTH_SHORT);
					} else if (statusCode.equals("504")) {
						ToastUtil.showToast(getApplicationContext(),
								"服务器错误，请稍后重试",
								Toast.LENGTH_SHORT);
					}
				} catch (final JSONException e) {
					e.printStackTrace();
				}
			} else {
				// A false result means the download request itself failed, so the user is asked to
				// refresh later.
				ToastUtil.showToast(getApplicationContext(), "您的网络不稳定，稍后再刷新一下吧~",
						Toast.LENGTH_SHORT);
			}
		}
	}

}
