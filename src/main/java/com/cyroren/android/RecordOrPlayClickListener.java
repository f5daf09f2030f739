/*
 * Drives one button that both records and plays back, using its label as the state.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.FileUtil;

class RecordOrPlayClickListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	RecordOrPlayClickListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		Intent intent;
		// When the label equals recordPrompt, the label switches to recordDoneText, a new AUD
		// result path is stored in audioPath and the recorder opens on it; any other label plays
		// audioPath instead.
		if (activity.recordButton.getText().equals(ServiceTranslateActivity.recordPrompt)) {
			// The label changes before the recorder opens, so the next tap plays this file rather
			// than starting another recording.
			activity.recordButton.setText(ServiceTranslateActivity.recordDoneText);
			activity.audioPath = FileUtil.getResultFilePath(activity, "AUD");
			intent = new Intent(activity, AudioRecorderActivity.class);
			intent.putExtra("filePath", activity.audioPath);
			activity.startActivity(intent);
		} else {
			intent = new Intent(activity, AudioPlayerActivity.class);
			intent.putExtra("filePath", activity.audioPath);
			activity.startActivity(intent);
		}
	}

}
