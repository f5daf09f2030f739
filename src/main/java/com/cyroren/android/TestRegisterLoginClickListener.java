/*
 * Opens LoginActivity from TestRegisterActivity with the extra fragment=0 and requests a result
 * under LoginActivity.REQUEST_LOGIN. Taps that ClickThrottle reports as rapid are dropped.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

class TestRegisterLoginClickListener implements View.OnClickListener {
	final TestRegisterActivity registerActivity;

	TestRegisterLoginClickListener(TestRegisterActivity activity) {
		this.registerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			Intent i = new Intent(registerActivity, LoginActivity.class);
			i.putExtra("fragment", 0);
			registerActivity.startActivityForResult(i, LoginActivity.REQUEST_LOGIN);
		}
	}
}
