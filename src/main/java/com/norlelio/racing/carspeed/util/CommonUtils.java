/*
 * Shared constants for GCM registration, broadcast actions and the push server address. It also
 * holds two helpers: one broadcasts a message string to UI receivers, and one reads the device id
 * from the telephony service.
 */
package com.norlelio.racing.carspeed.util;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.io.Serializable;

public class CommonUtils implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	static final String TAG = "GCMDemo";
	public static final String DISPLAY_MESSAGE_ACTION = "com.midara.push.adv.DISPLAY_MESSAGE";
	public static final String GCM_RECEIVED_ACTION = "GCM_RECEIVED_ACTION";

	// Intent passdata
	public static final String TOKEN_GCM = "TOKEN_GCM";
	public static final String EXTRA_MESSAGE = "message";

	/**
	 * OS codes for the os field of registerPush; RegistrationIntentService sends ANDROID_OS, which
	 * is 0.
	 */
	public static int ANDROID_OS = 0;
	public static int I_OS = 1;
	public static final String HOST = "https://push.example";
	public static final String PORT = "8081";

	/**
	 * Notifies UI to display a message.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	public static void displayMessage(Context context, String message) {
		// Receivers must filter on DISPLAY_MESSAGE_ACTION and read the text from the EXTRA_MESSAGE
		// key, "message".
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}

	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// On Android this call needs the READ_PHONE_STATE permission; RegistrationIntentService
		// sends the result as the imei field.
		return tm.getDeviceId();
	}

}
