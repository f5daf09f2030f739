/*
 * Charge screen: a click on the single button goes to ChargeNetworkClickListener, and
 * GetChargeIdTask reads the server's JSON answer. On status 200 the answer's message is taken as
 * the charge id and handed to a PayThread, which calls the pay service and posts its reply to the
 * ChargeHandler made in onCreate. Other statuses and failed requests end in a toast. The activity
 * uses the application's shared HttpClient and registers with the application on create and
 * unregisters on destroy.
 */
package com.cyroren.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.widget.Button;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;

import org.apache.http.client.HttpClient;
import org.json.JSONException;

import stubpay.PayService;

/** 
 * @ClassName: ChargePhaseOneActivity 
 * @Description: 充值：向服务器取充值单号，再交给支付服务，支付结果由ChargeHandler提示
 * 
 */
public class ChargePhaseOneActivity extends Activity {

	private TitleView titleView;
	private Button chargeButton;

	/**
	 * Package-private and taken from the application in onCreate, so other classes in this package
	 * can reach it through the activity.
	 */
	HttpClient httpClient;

	private ChargeHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge_phase_one);

		MyApplication app = (MyApplication) getApplication();
		httpClient = app.getHttpClient();
		app.addActivity(this);

		// Created before the button gets its listener, so the handler exists by the time any
		// PayThread posts to it.
		handler = new ChargeHandler(this);

		titleView = (TitleView) findViewById(R.id.title_charge_one);
		titleView.setTitle("充值");
		titleView.setLeftButton(R.drawable.ic_back_white, new ChargeBackListener(this));

		chargeButton = (Button) findViewById(R.id.charge_btn_charge_one);
		chargeButton.setOnClickListener(new ChargeNetworkClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((MyApplication) getApplication()).removeActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * 支付服务会阻塞，放在工作线程里调用，应答交给ChargeHandler（what为1，obj为应答文本）
	 */
	private class PayThread extends Thread {
		private final String chargeId;

		PayThread(String chargeId) {
			this.chargeId = chargeId;
		}

		@Override
		public void run() {
			String answer = new PayService().pay(chargeId);
			// obtainMessage fills what with 1 and obj with the answer text; the handler runs the
			// message on its own thread.
			Message msg = handler.obtainMessage(1, answer);
			handler.sendMessage(msg);
		}
	}

	class GetChargeIdTask extends JsonRequestTask {

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				try {
					// The answer is expected as {"result":{"statusCode":...,"message":...}}; a
					// missing key throws JSONException.
					String statusCode = this.result.getJSONObject("result").getString("statusCode");
					if (statusCode.equals("200")) {
						// On 200 the message field is the charge id.
						new PayThread(this.result.getJSONObject("result").getString("message")).start();
					} else if (statusCode.equals("502")) {
						ToastUtil.showToast(getApplicationContext(), "用户已退出，退出后请重新登陆",
								Toast.LENGTH_SHORT);
					} else {
						ToastUtil.showToast(getApplicationContext(), "服务器错误，请稍后重试",
								Toast.LENGTH_SHORT);
					}
				} catch (JSONException e) {
					// A malformed answer is only logged; no toast is shown in that case.
					e.printStackTrace();
				}
			} else {
				// result is false when the request itself failed, before any JSON was read.
				ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable,
						Toast.LENGTH_SHORT);
			}
		}
	}
}
