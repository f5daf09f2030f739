/*
 * Handles the recorder's back button by state: idle closes the screen at once, recording is
 * refused with a toast, and any other state opens the activity's cancel dialog.
 */
package com.cyroren.android;

import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;

class RecordTitleClickListener implements TitleView.OnLeftClickListener {
	final AudioRecorderActivity recorderActivity;

	RecordTitleClickListener(AudioRecorderActivity activity) {
		this.recorderActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		if (recorderActivity.state == AudioRecorderActivity.STATE_IDLE) {
			recorderActivity.finish();
		} else if (recorderActivity.state == AudioRecorderActivity.STATE_RECORDING) {
			ToastUtil.showToast(recorderActivity.getApplicationContext(),
					R.string.activity_recorder_toast_recording, Toast.LENGTH_SHORT);
		} else {
			recorderActivity.showCancelDialog(recorderActivity);
		}
	}
}
