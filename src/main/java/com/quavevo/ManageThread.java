package com.quavevo;

public class ManageThread {
	/**
	 * Car threads keep moving only while this is true.
	 */
	public static boolean IsAccident ;

	/**
	 * @return the isAccident
	 */
	public static boolean isIsAccident() {
		return IsAccident;
	}

	/**
	 * @param isAccident the isAccident to set
	 */
	public static void setIsAccident(boolean isAccident) {
		IsAccident = isAccident;
	}
}
