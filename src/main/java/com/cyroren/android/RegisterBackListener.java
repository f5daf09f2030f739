/*
 * Title-bar left-click handler that finishes RegisterActivity, returning to the activity beneath
 * it.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class RegisterBackListener implements TitleView.OnLeftClickListener
{
	final RegisterActivity activity;

	RegisterBackListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
