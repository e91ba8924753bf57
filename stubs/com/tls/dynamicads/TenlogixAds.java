/*
 * Stand-in for the ad service's client library, which no package registry serves. It shows no
 * ads: it logs what the game asks of it and lets the game run. Only the rating prompt is real,
 * since the calling screen builds that dialog itself.
 */
package com.tls.dynamicads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class TenlogixAds {
	private static final String TAG = "TenlogixAds";

	/** Id of the rating dialog that the calling screen builds in onCreateDialog. */
	private static final int RATE_DIALOG_ID = 0;

	public static void onCreate(Activity activity, ViewGroup layout, String place, Object listener) {
		Log.d(TAG, "banner " + place + " on " + activity.getLocalClassName());
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "resume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "pause " + activity.getLocalClassName());
	}

	public static void dismissAll() {
		Log.d(TAG, "dismiss all");
	}

	public static void getInterestitial(String place, Activity activity) {
		Log.d(TAG, "interstitial " + place + " on " + activity.getLocalClassName());
	}

	public static void ShowRateDialog(Activity activity) {
		Log.d(TAG, "rate prompt on " + activity.getLocalClassName());
		activity.showDialog(RATE_DIALOG_ID);
	}
}
