/*
 * Runnable that calls SamplesLoader.importBundledSamples with its MainActivity as context; whoever
 * posts or starts it decides the thread.
 */
package com.cyroren.android;

import com.cyroren.android.util.SamplesLoader;

class MainActivityInitTask implements Runnable
{
	final MainActivity activity;

	MainActivityInitTask(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		SamplesLoader.importBundledSamples(activity);
	}
}
