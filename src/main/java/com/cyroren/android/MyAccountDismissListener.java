/*
 * Dialog button listener for MyAccountActivity that dismisses the dialog on any button, with no
 * other effect.
 */
package com.cyroren.android;

import android.content.DialogInterface;

class MyAccountDismissListener implements android.content.DialogInterface.OnClickListener
{
	final MyAccountActivity activity;

	MyAccountDismissListener(MyAccountActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
}
