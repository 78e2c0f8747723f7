/*
 * Carries download events to the checker's thread. Message 1 redraws the progress bar from
 * downloadProgress, message 2 starts the MD5-checked install, and other codes are ignored.
 */
package com.garbefen.bus;

import android.os.Handler;
import android.os.Message;

class UpdateProgressHandler extends Handler {

	final UpdateChecker updateChecker;

	UpdateProgressHandler(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			updateChecker.progressBar.setProgress(updateChecker.downloadProgress);
			break;
		case 2:
			updateChecker.installApk();
			break;
		}
	}

}
