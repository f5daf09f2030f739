/*
 * Broadcast receiver that switches its MainActivity to fragment index 1 on any broadcast, the same
 * call the tab listener makes.
 */
package com.cyroren.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivityReceiver extends BroadcastReceiver
{
	final MainActivity activity;

	MainActivityReceiver(MainActivity activity) 
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{	
		activity.showFragment(1);
	}
}
