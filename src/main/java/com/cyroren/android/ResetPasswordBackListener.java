/*
 * Title-bar left-click handler that finishes ResetPasswordActivity, returning to the activity
 * beneath it on the back stack.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class ResetPasswordBackListener implements TitleView.OnLeftClickListener
{
	final ResetPasswordActivity activity;

	ResetPasswordBackListener(ResetPasswordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
