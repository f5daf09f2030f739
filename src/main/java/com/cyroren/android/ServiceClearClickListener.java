/*
 * Clear button of the service screen: unless the click is too rapid, asks the activity to show its
 * clear dialog, passing the activity as the context.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class ServiceClearClickListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	ServiceClearClickListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}
	
	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		activity.showClearDialog(activity);
	}

}
