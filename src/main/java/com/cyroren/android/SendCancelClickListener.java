/*
 * Handles a send-dialog button by dismissing the dialog and closing the send screen.
 */
package com.cyroren.android;

import android.content.DialogInterface;

class SendCancelClickListener implements DialogInterface.OnClickListener {
	final TranslateSendActivity sendActivity;

	SendCancelClickListener(TranslateSendActivity activity) {
		this.sendActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		sendActivity.finish();
	}

}
