/*
 * Handles the download dialog's cancel button. It closes the dialog, raises the static flag that
 * the download loop checks after each chunk, and records an analytics event.
 */
package com.garbefen.bus;

import android.content.DialogInterface;

import com.google.analytics.tracking.android.EasyTracker;

class CancelDownloadClickListener implements DialogInterface.OnClickListener {

	final UpdateChecker updateChecker;

	CancelDownloadClickListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		UpdateChecker.downloadCancelled = true;
    	EasyTracker.getTracker().sendEvent("ui_action", "button", "cancelDownload", 1l);
	}

}
