/*
 * Dialog button handler that throws away the current answer: it dismisses the dialog, empties the
 * text field and forgets the recorded audio path.
 */
package com.cyroren.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ClearTranslationDialogListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	ClearTranslationDialogListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

		activity.resultInput.setText("");
		activity.audioPath = "";
		// Restoring recordPrompt matters because RecordOrPlayClickListener compares the label with
		// it to decide whether the next tap records anew or plays back.
		activity.recordButton.setText(ServiceTranslateActivity.recordPrompt);
	}

}
