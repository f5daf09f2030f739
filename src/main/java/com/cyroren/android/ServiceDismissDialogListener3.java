package com.cyroren.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ServiceDismissDialogListener3 implements OnClickListener {

	final ServiceTranslateActivity activity;

	ServiceDismissDialogListener3(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
