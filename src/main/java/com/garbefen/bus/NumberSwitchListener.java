/*
 * Reacts to the number-search toggle. When the number button is checked, it shows number mode and,
 * if a bus list adapter was saved, puts it back into the list and sets numberMode.
 */
package com.garbefen.bus;

import android.widget.CompoundButton;

import com.google.analytics.tracking.android.EasyTracker;

class NumberSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final BaseBusMainActivity activity;

	NumberSwitchListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		EasyTracker.getTracker().sendEvent("ui_action", "button",
				"swichnumber", 1l);
		// The button's own state is read rather than isChecked, and nothing happens when it
		// becomes unchecked.
		if (activity.numberButton.isChecked()) {
			activity.showNumberMode();
			if (activity.savedAdapter != null) {
				activity.listView.setAdapter(activity.savedAdapter);
				activity.numberMode = true;
			}
		}
	}

}
