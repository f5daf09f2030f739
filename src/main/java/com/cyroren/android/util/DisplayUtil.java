/*
 * Converts dp to pixels and reads the status bar height from the system's dimension resource.
 */
package com.cyroren.android.util;

import android.app.Activity;
import android.content.Context;

/**
 * 
 * @ClassName: DisplayUtil
 * @Description: 屏幕尺寸换算
 *
 */
public class DisplayUtil {

	/**
	 * 状态栏高度（像素），取系统的status_bar_height，没有时为0
	 */
	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
