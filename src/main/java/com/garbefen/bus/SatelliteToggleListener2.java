/*
 * Switches the map between satellite and normal view, using the button's label as the current
 * state.
 */
package com.garbefen.bus;

import android.view.View;
import android.widget.Button;

class SatelliteToggleListener2 implements View.OnClickListener {

	final BMapViewActivity mapActivity;
	final Button satelliteButton;

	SatelliteToggleListener2(BMapViewActivity mapActivity, Button satelliteButton) {
		this.mapActivity = mapActivity;
		this.satelliteButton = satelliteButton;
	}

	@Override
	public void onClick(View v) {
		// When the label reads "卫星地图", satellite view turns on and the label becomes "普通地图"; any
		// other label switches back and restores "卫星地图".
		if ("卫星地图".equals(satelliteButton.getText().toString())) {
			mapActivity.mapView.setSatellite(true);
			satelliteButton.setText("普通地图");
		} else {
			mapActivity.mapView.setSatellite(false);
			satelliteButton.setText("卫星地图");
		}
	}

}
