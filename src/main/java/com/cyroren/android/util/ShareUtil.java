/*
 * Lists the installed activities that accept a plain-text ACTION_SEND, each as an AppInfo with
 * icon, label, package and class name, in the order the package manager returns them.
 */
package com.cyroren.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: ShareUtil
 * @Description: 查找可以分享文字的应用
 *
 */
public class ShareUtil {

	/**
	 * 能处理ACTION_SEND（text/plain）的Activity
	 */
	public static List<AppInfo> getShareTargets(Context context) {
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		List<AppInfo> targets = new ArrayList<AppInfo>();
		// With no matching activity the list is simply empty.
		for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
			targets.add(new AppInfo(info.loadIcon(pm), String.valueOf(info.loadLabel(pm)),
					info.activityInfo.packageName, info.activityInfo.name));
		}
		return targets;
	}
}
