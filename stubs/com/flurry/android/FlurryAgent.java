/*
 * Stand-in for the analytics service's client library, which no package registry serves. It
 * sends nothing: it logs the sessions and page views that the game reports.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	/**
	 * Only logs; the real agent starts a session.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "session start " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "session end " + context.getClass().getSimpleName());
	}

	public static void setLogEnabled(boolean enabled) {
		Log.d(TAG, "log enabled " + enabled);
	}

	public static void setUseHttps(boolean useHttps) {
		Log.d(TAG, "use https " + useHttps);
	}

	public static void onPageView() {
		Log.d(TAG, "page view");
	}
}
