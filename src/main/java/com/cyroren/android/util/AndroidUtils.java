/*
 * Static lookups of the app's versionName, the OS release string and a manufacturer check.
 * getVersionName turns any lookup failure or missing name into "", and the manufacturer test
 * ignores case.
 */
package com.cyroren.android.util;

import android.content.Context;
import android.os.Build;

/**
 * 
 * @ClassName: AndroidUtils
 * @Description: 应用版本、系统版本和厂商
 *
 */
public class AndroidUtils {

	/**
	 * 清单中的versionName，取不到时为""
	 */
	public static String getVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static boolean isXiaomi() {
		return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
