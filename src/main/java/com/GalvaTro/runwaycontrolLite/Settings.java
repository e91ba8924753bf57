/*
 * Holds static values shared between screens; SelectMode writes Mode as Classic, Challenge or Cash
 * before opening SelectMap.
 */
package com.GalvaTro.runwaycontrolLite;

public class Settings {

	public static boolean FOR_ANDROID_MARKET = true;

	public static String FlurryID = "YOUR_FLURRY_API_KEY";

	public static String Mode;
	public static String militaryplane;
	public static String newModes;
	public static String emergencyplane;
	public static String playingModes;
	public static String vipplane;
	public static String drawLine_OnOff;
}
