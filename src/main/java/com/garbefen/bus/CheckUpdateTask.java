/*
 * Fetches the update-check reply on an AsyncTask worker, then hands over to the checker on the
 * main thread to parse it and perhaps show the prompt.
 */
package com.garbefen.bus;

import android.os.AsyncTask;

public class CheckUpdateTask extends AsyncTask {
	final UpdateChecker updateChecker;

	public CheckUpdateTask(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// run() is called directly, so responseJson is set on this worker before onPostExecute
		// reads it.
		new CheckUpdateThread(this).run();
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		updateChecker.startCheck();
	}

}
