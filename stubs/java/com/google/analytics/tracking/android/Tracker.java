// Stand-in for Google Analytics v2's Tracker (part of an analytics service not available
// here): events are only written to the log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("Tracker", "event: " + category + ", " + action + ", " + label + ", " + value);
	}
}
