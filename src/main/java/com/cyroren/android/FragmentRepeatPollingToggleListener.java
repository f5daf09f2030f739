/*
 * Checkbox handler on the translation fragment that turns periodic polling on or off. The checked
 * state is first saved as the auto-get preference. The repeating poll named service_repeat_polling
 * is then started or stopped to match, so the stored flag and the running schedule change
 * together.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.util.UserPrefs;

class FragmentRepeatPollingToggleListener implements OnClickListener {

	final ServiceTranslateFragment fragment;

	FragmentRepeatPollingToggleListener(ServiceTranslateFragment outerFragment) {
		fragment = outerFragment;
	}

	@Override
	public void onClick(View v) {
		CheckBox cb = (CheckBox) v;
		if (cb.isChecked()) {
			UserPrefs.setAutoGet(fragment.activity, true);
			PollingManagerUtil.startRepeatPolling(fragment.activity,
					"service_repeat_polling");
		} else {
			UserPrefs.setAutoGet(fragment.activity, false);
			PollingManagerUtil.stopRepeatPolling(fragment.activity,
					"service_repeat_polling");
		}
	}

}
