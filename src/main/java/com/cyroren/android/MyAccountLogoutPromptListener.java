/*
 * Logout button handler that, after the rapid-click check, asks MyAccountActivity to show its
 * logout dialog rather than logging out directly.
 */
package com.cyroren.android;

import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class MyAccountLogoutPromptListener implements OnClickListener
{
	final MyAccountActivity activity;

	MyAccountLogoutPromptListener(MyAccountActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		activity.showLogoutDialog(activity);
	}
}
