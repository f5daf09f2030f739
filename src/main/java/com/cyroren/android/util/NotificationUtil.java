/*
 * Gives services a notification, a sound and a vibration as separate calls, so each caller chooses
 * which to combine. All notifications share one id, so a new one takes the place of the previous
 * one.
 */
package com.cyroren.android.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.cyroren.android.R;

/**
 * 
  * @ClassName: NotificationUtil
  * @Description: 提示音、振动和通知栏提醒
  *
 */

public class NotificationUtil {
	/**
	 * TranslateResultActivity和ServiceTranslateActivity打开时取消此id的通知
	 */
	public static final int NOTIFICATION_ID = 0;

	/**
	 * 播放系统默认通知提示音
	 */
	public static void playDefaultRingtone(Context context) {
		Ringtone ringtone = RingtoneManager.getRingtone(context,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		// getRingtone returns null when there is no usable default sound, and then nothing plays.
		if (ringtone != null) {
			ringtone.play();
		}
	}

	/**
	 * 长振动一次（1秒）
	 */
	public static void vibrateLong(Context context) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(1000);
		}
	}

	/**
	 * 在通知栏显示提醒（id 0，新的替换旧的），点击后打开intent指定的界面。
	 * 声音和振动由调用者用上面两个方法给出，所以通知本身不响。
	 */
	public static void showNotification(Context context, String title, String text, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent that matches this
		// intent gets the new extras instead of a second one being made.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder builder = new Notification.Builder(context);
		// setAutoCancel removes the notification when it is tapped.
		builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(text)
				.setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent)
				.setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.getNotification());
	}
}
