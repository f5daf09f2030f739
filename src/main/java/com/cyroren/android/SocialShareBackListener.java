/*
 * Finishes the share screen when the left button in its title bar is pressed.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class SocialShareBackListener implements TitleView.OnLeftClickListener {

	final SocialShareActivity activity;

	SocialShareBackListener(SocialShareActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
