/*
 * Keeps the screen size in static fields any class can read: the two helpers query an activity's
 * display metrics, the setters store those figures once, and every later getter returns them;
 * before anything is set, both fields read 0.
 */
package com.quavevo;

import android.app.Activity;

public class Config {
	/**
	 * Screen width and height in pixels, stored once at launch.
	 */
	public static int MaxWidth, MaxHeight;

	public static int getMaxWidth() {
		return MaxWidth;
	}

	public static void setMaxWidth(int maxWidth) {
		MaxWidth = maxWidth;
	}

	public static int getMaxHeight() {
		return MaxHeight;
	}

	public static void setMaxHeight(int maxHeight) {
		MaxHeight = maxHeight;
	}

	/**
	 * @return the display's width in pixels
	 */
	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * @return the display's height in pixels, the figure Racer.MoveTrack reads too
	 */
	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
