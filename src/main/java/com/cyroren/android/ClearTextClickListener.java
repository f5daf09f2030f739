/*
 * Empties the translate input and hides the translate button, skipping rapid repeat taps.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.util.ClickThrottle;

class ClearTextClickListener implements View.OnClickListener {
	final TranslateFragment translateFragment;

	ClearTextClickListener(TranslateFragment fragment) {
		this.translateFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
            translateFragment.inputText.setText("");
            translateFragment.setTranslateButtonVisible(false);
		}
	}
}
