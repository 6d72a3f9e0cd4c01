/*
 * Mutable process-wide static state; every field returns to these defaults whenever the app
 * process restarts.
 */
package com.prideza.wynd.constants;

public class Variables {

	public static boolean flagLogin = false;
	public static String PREF_FLAG_LOGIN="FLAG_LOGIN";

	public static int bleAqi=0;

	public static boolean isAQI=true;
	public static double lastLat=0,lastLng=0;

	public static int pm25=0;


}
