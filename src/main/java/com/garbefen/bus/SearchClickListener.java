/*
 * Handles the search button by logging an analytics event, running the activity's search and then
 * clearing searchEnabled.
 */
package com.garbefen.bus;

import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;

class SearchClickListener implements View.OnClickListener {
	
	final BaseBusMainActivity activity;

	SearchClickListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EasyTracker.getTracker().sendEvent("ui_action", "button", "search", 1l);
		activity.search();
		// The flag is cleared only after search() returns, so search() still sees its earlier
		// value.
		activity.searchEnabled = false;
	}

}
