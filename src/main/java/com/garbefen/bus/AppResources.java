/*
 * The library's screens read these mutable statics directly when they are created. An id that is
 * never assigned stays 0 and a string stays null; only reloadText has a value of its own.
 */
package com.garbefen.bus;

/**
 * Resource ids and settings of the app that uses this library; its main activity assigns them in a
 * static block before any screen reads them.
 */
public class AppResources {
	public static int mainIcon;
	public static int loadingText;
	public static int buttonBackground;
	public static int reverseText;
	public static int appNameRes;
	public static int backText;
	public static int busRawRes;
	public static int markerIcon;
	public static int aboutRaw;
	public static int processLayout;
	public static int processId;
	public static int holidayIcon;
	public static String apiKey;
	public static String secretKey;
	public static String busRouteId;
	public static String stopNameA;
	public static String stopNameB;
	public static String reloadText = "重新加载";
}
