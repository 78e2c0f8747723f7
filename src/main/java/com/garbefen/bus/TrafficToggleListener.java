/*
 * Turns the map's traffic layer on or off. It reads the current state from the button's label,
 * then relabels the button to offer the opposite action.
 */
package com.garbefen.bus;

import android.view.View;
import android.widget.Button;

class TrafficToggleListener implements View.OnClickListener {

	final MapViewActivity activity;
	final Button button;

	TrafficToggleListener(MapViewActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	public void onClick(View v) {
		if ("开启交通状况".equals(button.getText().toString())) {
			activity.mapView.setTraffic(true);
			button.setText("关闭交通状况");
		} else {
			activity.mapView.setTraffic(false);
			button.setText("开启交通状况");
		}
	}
}
