/*
 * Shows the activity's banner ad view once an ad loads and hides it when loading fails, keeping
 * the activity's adShown flag in step with that visibility.
 */
package com.garbefen.bus;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdStateListener extends AdListener {

	final BaseActivity activity;

	AdStateListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int arg0) {
		activity.adView.setVisibility(View.GONE);
		activity.adShown = false;
	}

	@Override
	public void onAdLoaded() {
		activity.adView.setVisibility(View.VISIBLE);
		activity.adShown = true;
	}

}
