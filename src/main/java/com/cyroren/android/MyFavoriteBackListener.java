/*
 * Title-bar left-click handler that finishes MyFavoriteActivity, returning to the activity beneath
 * it on the back stack.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class MyFavoriteBackListener implements TitleView.OnLeftClickListener
{
	final MyFavoriteActivity activity;

	MyFavoriteBackListener(MyFavoriteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
