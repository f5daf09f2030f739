/*
 * Routes a charge tap from the translate fragment: accounts that UserPrefs marks as test logins go
 * to registration, and all others go to the first charge screen. Rapid repeat taps are ignored.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.UserPrefs;

class ChargeClickListener implements View.OnClickListener {
	final TranslateFragment translateFragment;

	ChargeClickListener(TranslateFragment fragment) {
		this.translateFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			// Both screens are started from the host activity, not from the fragment.
			if (UserPrefs.isTestLogin(translateFragment.hostActivity)) {
				Intent i = new Intent(translateFragment.hostActivity,
						RegisterActivity.class);
                translateFragment.hostActivity.startActivity(i);
			} else {
				Intent i = new Intent(translateFragment.hostActivity,
						ChargePhaseOneActivity.class);
                translateFragment.hostActivity.startActivity(i);
			}
		}

	}

}
