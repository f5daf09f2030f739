/*
 * Title-bar left-click handler that finishes ResultFullScreenActivity, returning to the activity
 * beneath it on the back stack.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class ResultFullScreenBackListener implements TitleView.OnLeftClickListener
{
	final ResultFullScreenActivity activity;

	ResultFullScreenBackListener(ResultFullScreenActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
