/*
 * Switches the activity's map between satellite and normal views, using the button's own label as
 * the current state. It flips the map first, then relabels the button to name the other view.
 */
package com.garbefen.bus;

import android.view.View;
import android.widget.Button;

class SatelliteToggleListener implements View.OnClickListener {

	final MapViewActivity activity;
	final Button button;

	SatelliteToggleListener(MapViewActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	public void onClick(View v) {
		if ("卫星地图".equals(button.getText().toString())) {
			activity.mapView.setSatellite(true);
			button.setText("普通地图");
		} else {
			activity.mapView.setSatellite(false);
			button.setText("卫星地图");
		}
	}
}
