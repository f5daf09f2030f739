/*
 * Closes the translate result screen when the title bar's left button is tapped.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class TranslateResultBackListener implements TitleView.OnLeftClickListener {
	final TranslateResultActivity resultActivity;

	TranslateResultBackListener(TranslateResultActivity activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		resultActivity.finish();
	}
}
