/*
 * Title-bar left-click handler that finishes SampleTranslateActivity, returning to the activity
 * beneath it on the back stack.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class SampleTranslateBackListener implements TitleView.OnLeftClickListener
{
	final SampleTranslateActivity activity;

	SampleTranslateBackListener(SampleTranslateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
