/*
 * Turns the map's traffic layer on or off, using the button's label as the current state.
 */
package com.garbefen.bus;

import android.view.View;
import android.widget.Button;

class TrafficToggleListener2 implements View.OnClickListener {

	final BMapViewActivity mapActivity;
	final Button trafficButton;

	TrafficToggleListener2(BMapViewActivity mapActivity, Button trafficButton) {
		this.mapActivity = mapActivity;
		this.trafficButton = trafficButton;
	}

	@Override
	public void onClick(View v) {
		// The label "开启交通" turns traffic on and changes to "关闭交通"; any other label turns traffic
		// off and restores "开启交通".
		if ("开启交通".equals(trafficButton.getText().toString())) {
			mapActivity.mapView.setTraffic(true);
			trafficButton.setText("关闭交通");
		} else {
			mapActivity.mapView.setTraffic(false);
			trafficButton.setText("开启交通");
		}
	}

}
