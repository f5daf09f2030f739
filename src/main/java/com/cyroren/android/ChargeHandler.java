/*
 * Shows pay results on the first charge screen: each message's obj is parsed as a PayResult string
 * and, when what is 1, its result text appears as a short toast.
 */
package com.cyroren.android;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyroren.android.codec.PayResult;
import com.cyroren.android.util.ToastUtil;

class ChargeHandler extends Handler {
	final ChargePhaseOneActivity chargeActivity;

	ChargeHandler(ChargePhaseOneActivity activity) {
		this.chargeActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Parsing comes before the switch, so every message must carry a String obj, whatever its
		// what code.
		PayResult payResult = new PayResult((String) msg.obj);
		switch (msg.what) {
		case 1:
			ToastUtil.showToast(chargeActivity.getApplicationContext(),
					payResult.getResult(), Toast.LENGTH_SHORT);
			break;

		default:
			break;
		}
	}
}
