/*
 * Handles a recorder-screen dialog button by dismissing the dialog and leaving the recorder
 * activity open.
 */
package com.cyroren.android;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final AudioRecorderActivity recorderActivity;

	DismissDialogListener(AudioRecorderActivity activity) {
		this.recorderActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
