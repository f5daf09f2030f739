/*
 * Broadcast receiver tied to one AlbumGridActivity; any broadcast it receives finishes that
 * activity, whatever the intent holds.
 */
package com.cyroren.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumGridCloseReceiver extends BroadcastReceiver
{
	final AlbumGridActivity activity;

	AlbumGridCloseReceiver(AlbumGridActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{	
		activity.finish();
	}
}
