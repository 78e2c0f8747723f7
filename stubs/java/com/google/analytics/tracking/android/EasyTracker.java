// Stand-in for Google Analytics v2's EasyTracker (part of an analytics service not available
// here): hands out one shared Tracker.
package com.google.analytics.tracking.android;

public class EasyTracker {

	private static final Tracker tracker = new Tracker();

	public static Tracker getTracker() {
		return tracker;
	}
}
