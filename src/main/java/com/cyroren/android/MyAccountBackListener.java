/*
 * Title-bar left-click handler that finishes MyAccountActivity, returning to the activity beneath
 * it on the back stack.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class MyAccountBackListener implements TitleView.OnLeftClickListener
{
	final MyAccountActivity activity;

	MyAccountBackListener(MyAccountActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
