/*
 * Calls showRange with half the route point count and 0; for 10 route points that is showRange(5,
 * 0).
 */
package com.garbefen.bus;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener {

	final BMapViewActivity mapActivity;

	ZoomInClickListener(BMapViewActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public void onClick(View v) {
		mapActivity.showRange(mapActivity.routePoints.size()/2, 0);
	}

}
