/*
 * Forwards a FragmentIndicator selection to MainActivity.showFragment, passing the indicator's
 * index unchanged as the fragment index.
 */
package com.cyroren.android;

import android.view.View;

class MainTabSelectListener implements FragmentIndicator.OnIndicateListener
{
	final MainActivity activity;

	MainTabSelectListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onIndicate(View v, int which)
	{	
		activity.showFragment(which);
	}
}
