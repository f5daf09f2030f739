/*
 * Opens ModifyPasswordActivity and finishes MyAccountActivity, so pressing back on the password
 * screen does not come back to the account screen.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class MyAccountChangePasswordListener implements OnClickListener
{
	final MyAccountActivity activity;

	MyAccountChangePasswordListener(MyAccountActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		Intent intent = new Intent(activity, ModifyPasswordActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
