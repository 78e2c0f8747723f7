/*
 * Copies the precise toggle into the shared static notPrecise flag and saves it as the not_precise
 * setting, stored as 1 when checked and 0 otherwise.
 */
package com.garbefen.bus;

import android.widget.CompoundButton;

class PreciseToggleListener implements CompoundButton.OnCheckedChangeListener {

	final BaseBusMainActivity activity;
	
	PreciseToggleListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged
			(CompoundButton buttonView, boolean isChecked) {
		BaseBusMainActivity.notPrecise = isChecked;
		activity.saveSetting("not_precise", BaseBusMainActivity.notPrecise ? 1 : 0);
	}

}
