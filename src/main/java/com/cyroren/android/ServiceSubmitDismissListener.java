/*
 * Negative button of the submit dialog: closes the dialog and does nothing else.
 */
package com.cyroren.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ServiceSubmitDismissListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	ServiceSubmitDismissListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissing leaves the translation as it was.
		dialog.dismiss();
	}

}
