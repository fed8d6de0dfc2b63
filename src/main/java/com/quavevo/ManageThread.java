package com.quavevo;

public class ManageThread {
	/**
	 * Car threads keep moving only while this is true.
	 */
	public static boolean IsRunning ;

	/**
	 * @return the isRunning
	 */
	public static boolean isIsRunning() {
		return IsRunning;
	}

	/**
	 * @param isRunning the isRunning to set
	 */
	public static void setIsRunning(boolean isRunning) {
		IsRunning = isRunning;
	}
}
