/*
 * Dispatches a polling type string to the service start or stop that carries it out. Repeating
 * types are scheduled as repeating alarms through PollingServiceManager. The exception is the
 * server repeating type on devices where the AndroidUtils device check returns true: there
 * ServiceWakeLockService runs instead, and its handler loop restarts ServicePollingService every
 * 60 seconds. Single types start PollingService or ServicePollingService once, at once. A stop
 * call must use the same type as its start so that it undoes the same mechanism.
 */
package com.cyroren.android.alarming;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyroren.android.util.AndroidUtils;

/**
 * 
  * @ClassName: PollingManagerUtil
  * @Description: 统一管理各种轮询方式
  *
 */

public class PollingManagerUtil {
	/**
	 * 客户端定时执行轮询方式
	 */
	public static final String CLIENT_REPEAT_POLLING = "client_repeat_polling";
	/**
	 * 服务端定时执行轮询方式
	 */
	public static final String SERVICE_REPEAT_POLLING = "service_repeat_polling";
	/**
	 * 客户端单次轮询方式
	 */
	public static final String CLIENT_SINGLE_POLLING = "client_single_polling";
	/**
	 * Server single polling; unlike the two client single types, its intent carries no
	 * polling_type extra.
	 */
	public static final String SERVICE_SINGLE_POLLING = "service_single_polling";
	/**
	 * Client single polling that sends polling_type single_polling_toast instead of
	 * single_polling.
	 */
	public static final String CLIENT_SINGLE_POLLING_TOAST = "client_single_polling_toast";
	
	/**
	 * A null type throws NullPointerException at the first equals call, and any other unknown
	 * type, the single types included, does nothing. The rate is in seconds, so 150 here becomes a
	 * 150000 ms alarm interval.
	 */
	public static void startRepeatPolling(Context context, String type) {
		Log.d("PollingManagerUtil", "startRepeatPolling/" + type);
		if (type.equals(CLIENT_REPEAT_POLLING)) {
			// 启动客户端定时轮询，间隔150秒
			PollingServiceManager.startPollingService(context, 
					150, PollingService.class,
					"com.cyroren.service.PollingService");
		} else if (type.equals(SERVICE_REPEAT_POLLING)) {
			// Under the device check the 60 second cycle comes from ServiceWakeLockService holding
			// a wake lock, and no alarm is set at all.
			if (AndroidUtils.isXiaomi()) {
				// driven by the wake lock service's runnable
				Intent intentWake = new Intent(context, ServiceWakeLockService.class);  
				intentWake.setAction(ServiceWakeLockService.SERVICE_NAME);
				context.startService(intentWake);
			} else {
				// 启动服务端定时执行轮询方式，间隔60秒
				PollingServiceManager.startPollingService(context, 
						60, ServicePollingService.class,
						"com.cyroren.service.ServicePollingService");
			}
		}
	}
	
	/**
	 * Mirrors startRepeatPolling branch for branch. The device check must give the same answer as
	 * it did at start, or the alarm or wake lock service started then is left running.
	 */
	public static void stopRepeatPolling(Context context, String type) {
		Log.d("PollingManagerUtil", "stopRepeatPolling/" + type);
		if (type.equals(CLIENT_REPEAT_POLLING)) {
			// 停止客户端定时轮询
			PollingServiceManager.stopPollingService(context, PollingService.class,
					"com.cyroren.service.PollingService");
		} else if (type.equals(SERVICE_REPEAT_POLLING)) {
			if (AndroidUtils.isXiaomi()) {
				// driven by the wake lock service's runnable
				Intent intentWake = new Intent(context, ServiceWakeLockService.class);  
				intentWake.setAction(ServiceWakeLockService.SERVICE_NAME);
				context.stopService(intentWake);
			} else {
				// 停止服务端定时方式轮询方式
				PollingServiceManager.stopPollingService(context, ServicePollingService.class,
						"com.cyroren.service.ServicePollingService");
			}
		} 
	}
	
	/**
	 * Starts one service run immediately with no alarm. Repeating types passed here are ignored.
	 */
	public static void startSinglePolling(Context context, String type) {
		Log.d("PollingManagerUtil", "startSinglePolling/" + type);
		if (type.equals(CLIENT_SINGLE_POLLING_TOAST)) {
			// 启动客户端单次轮询（带提示）
			Intent polling = new Intent(context, PollingService.class);  
			polling.putExtra("polling_type", "single_polling_toast");
			polling.setAction("com.cyroren.service.PollingService");
			context.startService(polling);
		} else if (type.equals(CLIENT_SINGLE_POLLING)) {
			// 启动客户端单次轮询
			Intent polling = new Intent(context, PollingService.class);  
			polling.putExtra("polling_type", "single_polling");
			polling.setAction("com.cyroren.service.PollingService");
			context.startService(polling);
		} else if (type.equals(SERVICE_SINGLE_POLLING)) {
			// 启动服务端单次轮询
			Intent polling = new Intent(context, ServicePollingService.class);  
			polling.setAction("com.cyroren.service.ServicePollingService");
			context.startService(polling);
		}
	}
	
}
