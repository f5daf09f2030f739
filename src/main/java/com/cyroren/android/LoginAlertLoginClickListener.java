/*
 * Click handler for a LoginAlertFragment that, unless ClickThrottle reports a rapid click, opens
 * LoginActivity from the fragment's host activity and waits for a result.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class LoginAlertLoginClickListener implements OnClickListener
{
	final LoginAlertFragment fragment;
	
	LoginAlertLoginClickListener(LoginAlertFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		Intent intent = new Intent(fragment.activity, LoginActivity.class);
		intent.putExtra("fragment", 0);
		// Started through fragment.activity, so the result tagged LoginActivity.REQUEST_LOGIN
		// comes back to that activity's onActivityResult.
		fragment.activity.startActivityForResult(intent, LoginActivity.REQUEST_LOGIN);
	}
}
