/*
 * Checkbox handler on the translation activity that keeps the auto-get preference and the
 * repeating poll named service_repeat_polling in step. Checking saves true and starts the poll;
 * unchecking saves false and stops it.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.util.UserPrefs;

class RepeatPollingToggleListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	RepeatPollingToggleListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(View v) {
		CheckBox cb = (CheckBox) v;
		if (cb.isChecked()) {
			UserPrefs.setAutoGet(activity, true);
			PollingManagerUtil.startRepeatPolling(activity,
					"service_repeat_polling");
		} else {
			UserPrefs.setAutoGet(activity, false);
			PollingManagerUtil.stopRepeatPolling(activity,
					"service_repeat_polling");
		}
	}

}
