/*
 * Starts fetching a charge id when the charge button is tapped. After the rapid-tap check, it
 * either toasts that no network is connected or posts the stored uuid as a form pair to a fixed
 * server URL.
 */
package com.cyroren.android;

import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ChargeNetworkClickListener implements View.OnClickListener {
	final ChargePhaseOneActivity chargeActivity;

	ChargeNetworkClickListener(ChargePhaseOneActivity activity) {
		this.chargeActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			if (!NetworkUtil.isNetworkAvailable(chargeActivity
					.getApplicationContext())) {
				ToastUtil.showToast(chargeActivity.getApplicationContext(),
						R.string.common_network_not_connected,
						Toast.LENGTH_SHORT);
			} else {
				// The request carries one pair, uuid, read from UserPrefs at tap time.
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("uuid", UserPrefs
						.getUuid(chargeActivity)));
				// Each tap builds a new GetChargeIdTask through the activity instance; its
				// arguments are the shared httpClient, the URL and the pair list, in that order.
				chargeActivity.new GetChargeIdTask()
						.execute(chargeActivity.httpClient,
								"http://203.0.113.10:8080/HiYiServer2/getIdCharge.json", pairs);
			}
		}
	}
}
