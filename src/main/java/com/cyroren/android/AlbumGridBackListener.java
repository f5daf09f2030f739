/*
 * Closes the album grid screen when the left button of its title bar is pressed, by finishing the
 * owning activity.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class AlbumGridBackListener implements TitleView.OnLeftClickListener {

	final AlbumGridActivity activity;

	AlbumGridBackListener(AlbumGridActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
