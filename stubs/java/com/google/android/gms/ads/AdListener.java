// Stand-in for AdMob's AdListener (part of an ad service not available here):
// callbacks for an ad that failed to load or loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
