/*
 * Whatever message arrives, clears MainActivity.exitPending, a static flag shared with the
 * activity.
 */
package com.cyroren.android;

import android.os.Handler;
import android.os.Message;

class MainActivityResetHandler extends Handler
{
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		MainActivity.exitPending = false;
	}
}
