/*
 * Title-bar left-click handler that finishes ModifyPasswordActivity, returning to the activity
 * beneath it on the back stack.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class ModifyPasswordBackListener implements TitleView.OnLeftClickListener
{
	final ModifyPasswordActivity activity;

	ModifyPasswordBackListener(ModifyPasswordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
