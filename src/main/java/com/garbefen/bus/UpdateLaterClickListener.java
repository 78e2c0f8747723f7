/*
 * Handles the prompt's "later" button by recording an analytics event only; the alert dialog
 * closes itself when any of its buttons is pressed.
 */
package com.garbefen.bus;

import android.content.DialogInterface;

import com.google.analytics.tracking.android.EasyTracker;

class UpdateLaterClickListener implements DialogInterface.OnClickListener {

	final UpdateChecker updateChecker;

	UpdateLaterClickListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
    	EasyTracker.getTracker().sendEvent("ui_action", "button", "updateLater", 1l);
	}

}
