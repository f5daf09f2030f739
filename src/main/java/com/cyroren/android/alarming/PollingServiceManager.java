/*
 * Schedules and cancels a repeating AlarmManager alarm that starts a given service, and on cancel
 * also stops that service.
 */
package com.cyroren.android.alarming;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

public class PollingServiceManager {
	public static final String REPEAT_POLLING = "repeat_polling";
	
	/**
	 * 启动POLLING循环
	 */
	public static void startPollingService(Context context, int rate, Class<?> cls, String name) {
		Log.d("PollingServiceManager", "startPollingService/" + name);
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, cls);  
		intent.putExtra("polling_type", REPEAT_POLLING);
		intent.setAction(name);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses the pending intent for an equal intent,
		// so a second start replaces the earlier alarm rather than adding another. The first alarm
		// fires at once, and ELAPSED_REALTIME_WAKEUP wakes the device for each one.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);  
		// 开始执行  
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),  
		        rate * 1000, pendingIntent);
	}
 
	/**
	 * 停止POLLING循环
	 */
	public static void stopPollingService(Context context, Class<?> cls, String name) {
		Log.d("PollingServiceManager", "stopPollingService/" + name);
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, cls);  
		intent.putExtra("polling_type", REPEAT_POLLING);
		intent.setAction(name);
		// The intent is rebuilt with the same component and action as in start. That makes
		// getService return the matching pending intent, so cancel finds the alarm; extras play no
		// part in that match.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);  
		// 停止执行  
		manager.cancel(pendingIntent);

		// Cancelling only stops future alarms, so a service instance that is already running is
		// stopped here as well.
		context.stopService(intent);
	}
	
}
