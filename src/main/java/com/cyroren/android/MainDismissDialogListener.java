/*
 * Dialog button listener that dismisses the dialog it was attached to, whichever button was
 * pressed.
 */
package com.cyroren.android;

import android.content.DialogInterface;

class MainDismissDialogListener implements android.content.DialogInterface.OnClickListener
{
	final MainActivity activity;

	MainDismissDialogListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
