/*
 * Handles a recorder dialog button by dismissing the dialog first and then closing the recorder
 * screen.
 */
package com.cyroren.android;

import android.content.DialogInterface;

class RecordFinishDialogListener implements DialogInterface.OnClickListener {
	final AudioRecorderActivity recorderActivity;

	RecordFinishDialogListener(AudioRecorderActivity activity) {
		this.recorderActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		recorderActivity.finish();
	}
}
