/*
 * Loads the station list off the main thread and stores it on the activity. It then sends message
 * 1, so stationsHandler runs only after the list is in place.
 */
package com.garbefen.bus;

class LoadStationsThread extends Thread {

	final BaseBusMainActivity activity;

	LoadStationsThread(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stations = activity.loadStations();
		activity.stationsHandler.sendEmptyMessage(1);
	}

}
