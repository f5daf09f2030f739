/*
 * Handles the album screen's right title-bar button by asking the album activity to open the
 * camera, ignoring taps that ClickThrottle reports as too rapid.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.view.TitleView;

class AlbumTitleClickListener implements TitleView.OnRightClickListener{
	final AlbumGridActivity albumActivity;

	AlbumTitleClickListener(AlbumGridActivity activity) {
		this.albumActivity = activity;
	}

	@Override
	public void onRightClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			albumActivity.openCamera();
		}
	}

}
