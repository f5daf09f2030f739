package com.cyroren.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyroren.android.util.MyApplication;

/**
 * The update dialog's OK: opens the app's page in the market; a required update also leaves the
 * app.
 */
class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final MainActivity activity;

	UpdateConfirmListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(intent);
		if (activity.importantUpdate) {
			((MyApplication) activity.getApplication()).exit();
		}
	}
}
