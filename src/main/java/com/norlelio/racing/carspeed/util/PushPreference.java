/*
 * Stores string values, chiefly the GCM registration id, in the private adv_pref SharedPreferences
 * file. getRegId and putRegId are wrappers that fix the key to ADV_REG_ID.
 */
package com.norlelio.racing.carspeed.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class PushPreference implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String NEWS_ADS_PREFERENCES = "adv_pref";
	public static final String ADV_REG_ID = "ADV_REG_ID";

	public static String getRegId(Context context) {
		return getStringValue(ADV_REG_ID, context);
	}

	public static void putRegId(String value, Context context) {
		putStringValue(ADV_REG_ID, value, context);
	}

	public static String getStringValue(String key, Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				NEWS_ADS_PREFERENCES, Context.MODE_PRIVATE);
		// A missing key reads back as an empty string, not null, which matches the empty-string
		// checks used for GCM ids.
		return pref.getString(key, "");
	}

	public static void putStringValue(String key, String value, Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				NEWS_ADS_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is already persisted when this method returns.
		editor.commit(); // commit changes
	}

}
