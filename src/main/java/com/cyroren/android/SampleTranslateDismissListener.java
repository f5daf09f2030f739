/*
 * Dialog button listener for SampleTranslateActivity that dismisses the dialog on any button, with
 * no other effect.
 */
package com.cyroren.android;

import android.content.DialogInterface;

class SampleTranslateDismissListener implements android.content.DialogInterface.OnClickListener
{
	final SampleTranslateActivity activity;

	SampleTranslateDismissListener(SampleTranslateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
