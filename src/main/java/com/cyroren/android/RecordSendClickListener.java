/*
 * Hands the finished recording to TranslateSendActivity as an audio request, with format "AUD" and
 * the file path, and expects a result under TranslateSendActivity.REQUEST_CODE. Rapid taps are
 * ignored.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

class RecordSendClickListener implements View.OnClickListener {
	final AudioRecorderActivity recorderActivity;

	RecordSendClickListener(AudioRecorderActivity activity) {
		this.recorderActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			Intent i = new Intent(recorderActivity,
					TranslateSendActivity.class);
			i.putExtra("format_request", "AUD");
			i.putExtra("url_request", recorderActivity.filePath);

			recorderActivity.startActivityForResult(i, TranslateSendActivity.REQUEST_CODE);
		}
	}

}
