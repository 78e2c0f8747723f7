/*
 * Runs on the main thread once database setup is done. It hides the loading dialog, clears the
 * initializing flag, opens the bus database and only then starts loading the station list in the
 * background.
 */
package com.garbefen.bus;

import android.os.Handler;
import android.os.Message;

class SearchStartHandler extends Handler {

	final BaseBusMainActivity activity;

	SearchStartHandler(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoadingDialog();
		activity.initializing = false;
		activity.database = new BusDatabase(activity);
		activity.database.open();
		new LoadStationsThread(activity).start();
	}

}
