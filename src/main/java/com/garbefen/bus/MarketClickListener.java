/*
 * A dialog button handler. It opens the store's details page for this app's package through a
 * market: URI, then records the click as a "ui_action" event with Google Analytics.
 */
package com.garbefen.bus;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.analytics.tracking.android.EasyTracker;

class MarketClickListener implements DialogInterface.OnClickListener {

	final UpdateChecker updateChecker;

	MarketClickListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		updateChecker.context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + updateChecker.context.getPackageName())));
		EasyTracker.getTracker().sendEvent("ui_action", "button", "updateMarket", 1l);
	}

}
