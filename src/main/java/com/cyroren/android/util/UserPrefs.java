/*
 * Stores login state, ids, counters and one-time flags in the private "user_prefs" preferences
 * file, each under its own key through small typed helpers. Strings default to "", and ints to 0
 * except the samples version. SettingUtil shares the file through the package-visible prefs
 * method. The device id, the order counters and the first-run flag each read and then write a
 * value, and are synchronized on the class so callers in one process don't interleave.
 */
package com.cyroren.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 
 * @ClassName: UserPrefs
 * @Description: 用户状态（SharedPreferences）：登录信息、设备id、订单计数和各种首次提示标记
 *
 */
public class UserPrefs {
	private static final String FILE = "user_prefs";

	/**
	 * Package-visible so SettingUtil reads and writes the same file.
	 */
	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	private static void putString(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk when the setter returns, as with
		// the other put helpers.
		prefs(context).edit().putString(key, value).commit();
	}

	private static boolean getBoolean(Context context, String key, boolean def) {
		return prefs(context).getBoolean(key, def);
	}

	private static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	private static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static String getUuid(Context context) {
		return getString(context, "uuid");
	}

	public static void setUuid(Context context, String uuid) {
		putString(context, "uuid", uuid);
	}

	public static String getIdUser(Context context) {
		return getString(context, "id_user");
	}

	public static void setIdUser(Context context, String idUser) {
		putString(context, "id_user", idUser);
	}

	/**
	 * 登录时保存的用户名（邮箱；试用账户为其id_user）
	 */
	public static String getUsr(Context context) {
		return getString(context, "usr");
	}

	public static void setUsr(Context context, String usr) {
		putString(context, "usr", usr);
	}

	public static boolean isLogin(Context context) {
		return getBoolean(context, "login", false);
	}

	public static void setLogin(Context context, boolean login) {
		putBoolean(context, "login", login);
	}

	public static boolean isTestLogin(Context context) {
		return getBoolean(context, "test_login", false);
	}

	public static void setTestLogin(Context context, boolean testLogin) {
		putBoolean(context, "test_login", testLogin);
	}

	/**
	 * 译员标记：登录返回message为"T"时为true，此时主界面为半同传（译员）模式
	 */
	public static void setSuser(Context context, boolean suser) {
		putBoolean(context, "suser", suser);
	}

	/**
	 * Reads the "suser" key that setSuser writes.
	 */
	public static boolean isSemiSimultaneousMode(Context context) {
		return getBoolean(context, "suser", false);
	}

	/**
	 * 设备id：第一次取时生成并保存，以后不变
	 */
	public static synchronized String getDid(Context context) {
		String did = getString(context, "did");
		if (did.length() == 0) {
			// A random UUID without its dashes, so 32 hex characters; the lock stops two first
			// calls from saving different ids.
			did = UUID.randomUUID().toString().replace("-", "");
			putString(context, "did", did);
		}
		return did;
	}

	/**
	 * 试用账户注册时填写的名字（SettingUtil.getUserName读取）
	 */
	public static void setLoginId(Context context, String loginId) {
		putString(context, "login_id", loginId);
	}

	static String getLoginId(Context context) {
		return getString(context, "login_id");
	}

	public static boolean isAutoGet(Context context) {
		return getBoolean(context, "auto_get", false);
	}

	public static void setAutoGet(Context context, boolean autoGet) {
		putBoolean(context, "auto_get", autoGet);
	}

	public static boolean isTranslating(Context context) {
		return getBoolean(context, "translating", false);
	}

	public static void setTranslating(Context context, boolean translating) {
		putBoolean(context, "translating", translating);
	}

	/**
	 * 未完成的订单数
	 */
	public static int getCurOrder(Context context) {
		return prefs(context).getInt("cur_order", 0);
	}

	public static synchronized void nextOrder(Context context) {
		// The lock keeps two increments from reading the same old count.
		putInt(context, "cur_order", getCurOrder(context) + 1);
	}

	public static synchronized void previousOrder(Context context) {
		// Never goes below zero: from 0 it stays 0, from 3 it becomes 2.
		putInt(context, "cur_order", Math.max(0, getCurOrder(context) - 1));
	}

	public static void setUncompletedCount(Context context, int count) {
		// Overwrites the same cur_order key as the counters, without the class lock.
		putInt(context, "cur_order", count);
	}

	public static void resetPollCounter(Context context) {
		putInt(context, "poll_counter", 0);
	}

	/**
	 * 应用第一次启动时为true，读过一次后即为false
	 */
	public static synchronized boolean isFirst(Context context) {
		// The first call reads the default true and stores false, so every later call returns
		// false; under the lock only one caller sees true.
		boolean first = getBoolean(context, "first", true);
		if (first) {
			putBoolean(context, "first", false);
		}
		return first;
	}

	public static boolean isFirstExpand(Context context) {
		// The first_* flags read true until their setter stores false.
		return getBoolean(context, "first_expand", true);
	}

	public static void setFirstExpand(Context context, boolean first) {
		putBoolean(context, "first_expand", first);
	}

	public static boolean isFirstTranslate(Context context) {
		return getBoolean(context, "first_translate", true);
	}

	public static void setFirstTranslate(Context context, boolean first) {
		putBoolean(context, "first_translate", first);
	}

	public static boolean isFirstRunOfVersion(Context context) {
		return getBoolean(context, "first_run_of_version", true);
	}

	public static void setFirstRunOfVersion(Context context, boolean first) {
		putBoolean(context, "first_run_of_version", first);
	}

	/**
	 * 上次运行的版本名，从未运行过时为""
	 */
	public static String getLastVersion(Context context) {
		return getString(context, "last_version");
	}

	public static void setLastVersion(Context context, String version) {
		putString(context, "last_version", version);
	}

	/**
	 * 常用语版本，也是db_samples数据库的版本，至少为1
	 */
	public static int getSamplesVersion(Context context) {
		// A stored 0 or negative value reads as 1, and so does a missing one.
		return Math.max(1, prefs(context).getInt("samples_version", 1));
	}

	public static void setSamplesVersion(Context context, int version) {
		// Stored as given; the clamp applies only when the value is read.
		putInt(context, "samples_version", version);
	}
}
