/*
 * Reacts to the calendar checkbox being ticked by turning on the precise toggle, clearing the
 * checkbox and opening the calendar screen.
 */
package com.garbefen.bus;

import android.content.Intent;
import android.widget.CompoundButton;

class CalendarSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final BaseBusMainActivity activity;

	CalendarSwitchListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged
			(CompoundButton buttonView, boolean isChecked) {
		if (activity.calendarCheck.isChecked()) {
			activity.preciseToggle.setChecked(true);
			// Unticking at once lets the box act like a button, so the next tick opens the
			// calendar again.
			activity.calendarCheck.setChecked(false);
			Intent cal = new Intent(activity, ViewCalendar.class);
			activity.startActivity(cal);
		}
	}

}
