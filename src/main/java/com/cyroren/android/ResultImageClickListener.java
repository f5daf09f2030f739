/*
 * Opens the record's request file full screen in ImageFullScreenActivity under the "imagePath"
 * extra. It reuses an instance already on top through SINGLE_TOP and ignores rapid taps.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

class ResultImageClickListener implements View.OnClickListener {
	final TranslateResultActivity resultActivity;

	ResultImageClickListener(TranslateResultActivity activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onClick(View v) {
        if (!ClickThrottle.isRapidClick()) {
			Intent i = new Intent(resultActivity, ImageFullScreenActivity.class);
			i.putExtra("imagePath", resultActivity.record.getUrlRequest());
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			resultActivity.startActivity(i);
        }
	}
}
