/*
 * Opens the first charge screen from settings through the host activity; clicks flagged by
 * ClickThrottle.isRapidClick() do nothing.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class OpenChargeClickListener implements OnClickListener {

	final SettingFragment fragment;

	OpenChargeClickListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		Intent intent = new Intent(fragment.activity,
				ChargePhaseOneActivity.class);
		fragment.activity.startActivity(intent);
	}

}
