/*
 * Serializable holder for one notification's title, content, URL, image and icon, each defaulting
 * to an empty string.
 */
package com.norlelio.racing.carspeed.model;

import java.io.Serializable;

public class NotificationAds implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String content = "";
	public String url = "";
	public String image = "";
	public String icon = "";
}
