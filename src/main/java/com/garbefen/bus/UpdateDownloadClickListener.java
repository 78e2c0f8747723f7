/*
 * Handles the prompt's direct-download button. It closes the update prompt, opens the progress
 * dialog that starts the download, and records an analytics event.
 */
package com.garbefen.bus;

import android.content.DialogInterface;

import com.google.analytics.tracking.android.EasyTracker;

class UpdateDownloadClickListener implements DialogInterface.OnClickListener {

	final UpdateChecker updateChecker;

	UpdateDownloadClickListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updateChecker.showDownloadDialog();
    	EasyTracker.getTracker().sendEvent("ui_action", "button", "updateDownload", 1l);
	}

}
