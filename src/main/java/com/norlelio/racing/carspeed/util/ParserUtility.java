/*
 * Converts data to the requested type using one shared Gson instance that leaves HTML characters
 * unescaped.
 */
package com.norlelio.racing.carspeed.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class ParserUtility {

	public static final Gson gsonMain = new GsonBuilder().disableHtmlEscaping()
			.create();

	@SuppressWarnings("unchecked")
	public static <T> T parseData(Object data, Type clazz) {
		T res;
		// A string is parsed as JSON directly. Any other object is first written to JSON and read
		// back, so a map can become a typed object.
		if (data instanceof String) {
			res = gsonMain.fromJson((String) data, clazz);
		} else {
			res = gsonMain.fromJson(gsonMain.toJson(data), clazz);
		}
		return res;
	}

}
