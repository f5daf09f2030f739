/*
 * Service that keeps the CPU awake with a partial wake lock while a PollingRunnable on its handler
 * starts ServicePollingService every 60 seconds. The loop and the lock begin in onCreate and end
 * in onDestroy, so both last as long as this service instance.
 */
package com.cyroren.android.alarming;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

/**
 * 
  * @ClassName: ServiceWakeLockService.java
  * @Description: 持有唤醒锁并定时启动ServicePollingService.
  *
 */

public class ServiceWakeLockService extends Service {
	private PowerManager.WakeLock wakeLock = null;
	public static final String SERVICE_NAME = "com.cyroren.service.ServiceWakeLockService";
	/**
	 * Bound to the looper of the thread that constructs the service. PollingRunnable reads this
	 * field to repost itself.
	 */
	Handler handler = new Handler();
    private Runnable pollingRunnable = new PollingRunnable(this);

    @Override 
    public IBinder onBind(Intent intent) {
    	return null;
    } 

    /**
     * onCreate runs once per instance, so repeated startService calls start no extra loops or
     * locks. The first run is posted immediately.
     */
    @Override 
    public void onCreate() { 
    	Log.d("ServiceWakeLockService", "onCreate");
    	acquireWakeLock();
    	handler.post(pollingRunnable);
    } 

    @Override 
    public void onStart(Intent intent, int startId) { 
    	Log.d("ServiceWakeLockService", "onStart");
    } 

    @Override
    public void onDestroy() { 
        super.onDestroy(); 
        Log.d("ServiceWakeLockService", "onDestroy");
        // Removing the callback first keeps the runnable from starting ServicePollingService again
        // after it is stopped below.
        handler.removeCallbacks(pollingRunnable);
        
        Intent intent = new Intent(ServiceWakeLockService.this, ServicePollingService.class);  
        intent.setAction("com.cyroren.service.ServicePollingService");
        ServiceWakeLockService.this.stopService(intent);
        releaseWakeLock();
    } 
    
	/**
	 * The null check keeps a second acquire from stacking on a lock that is already held.
	 */
	private void acquireWakeLock() {
		if (null == wakeLock) {
			PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
	        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK| PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());
	        if (null != wakeLock){
	        	Log.d("WakeLockService", "acquireWakeLock");
	        	wakeLock.acquire();
	        }
	    }
	}

	/**
	 * Clearing the field lets a later acquireWakeLock create a fresh lock.
	 */
	private void releaseWakeLock() {
		if (null != wakeLock && wakeLock.isHeld()) {
			Log.d("WakeLockService", "releaseWakeLock");
			wakeLock.release();
            wakeLock = null;
		}
	}
    
}
