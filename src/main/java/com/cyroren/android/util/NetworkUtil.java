/*
 * Reports whether the active network is connected; a missing ConnectivityManager and no active
 * network both give false.
 */
package com.cyroren.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 * @ClassName: NetworkUtil
 * @Description: 网络连接状态
 *
 */
public class NetworkUtil {

	/**
	 * 当前有已连接的网络时返回true
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
