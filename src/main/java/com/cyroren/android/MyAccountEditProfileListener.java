/*
 * Title-bar right-click handler that opens ModifyProfileActivity prefilled from the account
 * screen, then finishes the account screen.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.view.TitleView;

class MyAccountEditProfileListener implements TitleView.OnRightClickListener
{
	
	final MyAccountActivity activity;

	MyAccountEditProfileListener(MyAccountActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRightClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		Intent intent = new Intent(activity, ModifyProfileActivity.class);
		// The "mail", "name" and "mobile" extras copy the text currently shown in the email,
		// login-id and mobile views, so the edit form starts from the displayed values.
		intent.putExtra("mail", activity.emailView.getText().toString());
		intent.putExtra("name", activity.loginIdView.getText().toString());
		intent.putExtra("mobile", activity.mobileView.getText().toString());
		activity.startActivity(intent);
		activity.finish();
	}
}
