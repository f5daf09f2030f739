/*
 * Plays the audio of the current translation request by opening the audio player on the record's
 * request URL, passed as filePath. A record must be loaded, and rapid taps are ignored.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class PlayRecordingClickListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	PlayRecordingClickListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		Intent intent = new Intent(activity, AudioPlayerActivity.class);
		intent.putExtra("filePath", activity.record.getUrlRequest());
		activity.startActivity(intent);
	}

}
