/*
 * Calls showRange with the full route point count and half of it; for 10 route points that is
 * showRange(10, 5).
 */
package com.garbefen.bus;

import android.view.View;

class ZoomOutClickListener implements View.OnClickListener {

	final BMapViewActivity mapActivity;

	ZoomOutClickListener(BMapViewActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public void onClick(View v) {
		mapActivity.showRange(mapActivity.routePoints.size(), mapActivity.routePoints.size()/2);
	}

}
