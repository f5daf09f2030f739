/*
 * Starts ServicePollingService on each run and then reposts itself on the service's handler 60
 * seconds later. The cycle lasts until ServiceWakeLockService removes it from that handler.
 */
package com.cyroren.android.alarming;

import android.content.Intent;
import android.util.Log;

class PollingRunnable implements Runnable {
	final ServiceWakeLockService service;
    PollingRunnable(ServiceWakeLockService service) {
    	this.service = service;
    }
    
	public void run() {
		Intent intent = new Intent(service, ServicePollingService.class);  
		intent.setAction("com.cyroren.service.ServicePollingService");
    	service.startService(intent);
      
    	service.handler.postDelayed(this, 60000L);  
    	Log.d("ServiceWakeLockService", "call runnable");
    }
 }
