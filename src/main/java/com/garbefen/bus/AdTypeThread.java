/*
 * Asks the ad server which ad type to use, away from the main thread, and stores a one-character
 * reply in the activity's "adtype" preference.
 */
package com.garbefen.bus;

class AdTypeThread extends Thread {

	final BaseActivity activity;

	AdTypeThread(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// The server base comes from the busapp.adServer system property, or the built-in default,
		// and the query carries the package name, version name and device id.
		final String adUrl = System.getProperty("busapp.adServer", "http://busapp.example") + "/tr.php?app="
				+ activity.getPackageName() + "&pt=android&ver="
				+ BaseActivity.versionName + "&id=" + activity.deviceId;

		String typeString = BaseActivity.httpGet(adUrl);
		// A null reply, or one whose trimmed length is not exactly one, leaves the stored
		// preference as it was.
		if (typeString != null && typeString.trim().length() == 1) {
			activity.savePreference("adtype", typeString);
		}
	}

}
