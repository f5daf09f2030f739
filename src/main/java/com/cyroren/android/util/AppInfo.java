/*
 * Immutable holder: the four values are fixed in the constructor and exposed only through getters.
 * Nothing checks them, so null arguments come back as null.
 */
package com.cyroren.android.util;

import android.graphics.drawable.Drawable;

/**
 * 
 * @ClassName: AppInfo
 * @Description: 可接收分享文字的应用（图标、名称、包名和Activity名）
 *
 */
public class AppInfo {
	private final Drawable icon;
	private final String label;
	private final String packageName;
	private final String activityName;

	public AppInfo(Drawable icon, String label, String packageName, String activityName) {
		this.icon = icon;
		this.label = label;
		this.packageName = packageName;
		this.activityName = activityName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getLabel() {
		return label;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getActivityName() {
		return activityName;
	}
}
