/*
 * Keeps a few user settings in the same preferences file as UserPrefs: the last registered email,
 * the user name read from UserPrefs's login_id key, and the sample categories. The categories are
 * stored as a JSON string written by SamplesLoader and read back as a list of maps.
 */
package com.cyroren.android.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: SettingUtil
 * @Description: 注册用的邮箱和用户名，以及常用语的分类
 *
 */
public class SettingUtil {

	/**
	 * 保存最近注册的邮箱（重置密码时预填）
	 */
	public static void saveEmail(Context context, String email) {
		UserPrefs.prefs(context).edit().putString("email", email).commit();
	}

	public static String getEmail(Context context) {
		return UserPrefs.prefs(context).getString("email", "");
	}

	/**
	 * 试用账户注册时填写的名字，注册正式账户时预填
	 */
	public static boolean hasUserName(Context context) {
		// An unset name reads as empty, so this is false until UserPrefs.setLoginId stores one.
		return getUserName(context).length() > 0;
	}

	public static String getUserName(Context context) {
		return UserPrefs.getLoginId(context);
	}

	/**
	 * 常用语分类，每项含"title"（列表显示）和"name"（db_samples中的category）
	 */
	public static List<Map<String, String>> getSamples(Context context) {
		List<Map<String, String>> samples = new ArrayList<Map<String, String>>();
		try {
			// The "[]" default yields an empty list before any import; on a malformed entry the
			// error is logged and the entries read before it are still returned.
			JSONArray array = new JSONArray(UserPrefs.prefs(context).getString("samples", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Map<String, String> sample = new HashMap<String, String>();
				sample.put("title", o.getString("title"));
				sample.put("name", o.getString("name"));
				samples.add(sample);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return samples;
	}

	/**
	 * 由SamplesLoader保存分类（JSON数组，每项含title和name）
	 */
	static void saveSamples(Context context, JSONArray samples) {
		UserPrefs.prefs(context).edit().putString("samples", samples.toString()).commit();
	}
}
