/*
 * Keeps one static timestamp for every caller: isRapidClick either accepts a click and records its
 * time, or rejects it without moving the window.
 */
package com.cyroren.android.util;

import android.os.SystemClock;

/**
 * 
 * @ClassName: ClickThrottle
 * @Description: 防止按钮被连续快速点击
 *
 */
public class ClickThrottle {
	private static final long INTERVAL = 500;
	private static long lastClickTime = -INTERVAL;

	/**
	 * 距上一次有效点击不足500毫秒时返回true（此次点击应忽略）
	 */
	public static synchronized boolean isRapidClick() {
		long now = SystemClock.uptimeMillis();
		long delta = now - lastClickTime;
		// Example: after a click accepted at 1000, a click at 1300 (delta 300) is rejected and one
		// at 1550 (delta 550) is accepted. The -500 start value lets the first call through.
		if (0 <= delta && delta < INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
