/*
 * Reacts to the station-search toggle. When the station button is checked, it shows station mode
 * and, if a bus list adapter was saved, puts it back and clears numberMode.
 */
package com.garbefen.bus;

import android.widget.CompoundButton;

import com.google.analytics.tracking.android.EasyTracker;

class StationCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final BaseBusMainActivity activity;

	StationCheckedListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		EasyTracker.getTracker().sendEvent("ui_action", "button",
				"switchstation", 1l);
		// The state is read from stationButton itself, and becoming unchecked does nothing.
		if (activity.stationButton.isChecked()) {
			activity.showStationMode();
			if (activity.savedAdapter != null) {
				activity.listView.setAdapter(activity.savedAdapter);
				activity.numberMode = false;
			}
		}
	}

}
