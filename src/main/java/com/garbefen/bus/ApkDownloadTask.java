/*
 * Runs the update download on an AsyncTask worker and then, back on the main thread, clears the
 * shared cancel flag and closes the progress dialog.
 */
package com.garbefen.bus;

import android.app.AlertDialog;
import android.os.AsyncTask;

class ApkDownloadTask extends AsyncTask {

	final UpdateChecker updateChecker;

	ApkDownloadTask(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	protected AlertDialog downloadApk(Object... params) {
		updateChecker.downloadApk();
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return downloadApk(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Resetting the static flag lets a later download run; left true, the next download loop
		// would stop after its first chunk.
		UpdateChecker.downloadCancelled = false;
		updateChecker.progressDialog.dismiss();
	}

}
