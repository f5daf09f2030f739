/*
 * Shows a toast from either text or a string resource id, passing the caller's duration straight
 * to Toast.
 */
package com.cyroren.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * @ClassName: ToastUtil
 * @Description: 显示Toast提示（文字或字符串资源）
 *
 */
public class ToastUtil {

	public static void showToast(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showToast(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}

}
