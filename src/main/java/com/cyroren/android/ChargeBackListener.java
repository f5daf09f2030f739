/*
 * Closes the first charge screen when the title bar's left button is tapped.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class ChargeBackListener implements TitleView.OnLeftClickListener {
	final ChargePhaseOneActivity chargeActivity;

	ChargeBackListener(ChargePhaseOneActivity activity) {
		this.chargeActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		chargeActivity.finish();
	}
}
