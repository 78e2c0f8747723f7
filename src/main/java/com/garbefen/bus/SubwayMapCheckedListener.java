/*
 * Uses the subway toggle only as a launcher: checking it reselects the station button, unchecks
 * itself and opens the subway map screen.
 */
package com.garbefen.bus;

import android.content.Intent;
import android.widget.CompoundButton;

class SubwayMapCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final BaseBusMainActivity activity;

	SubwayMapCheckedListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.subwayButton.isChecked()) {
			activity.stationButton.setChecked(true);
			// Unchecking here fires this listener again, and that call does nothing because the
			// button is no longer checked.
			activity.subwayButton.setChecked(false);
			Intent i = new Intent(activity, ViewSubwayMap.class);
			activity.startActivity(i);
		}
	}

}
