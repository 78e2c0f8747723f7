/*
 * Reads the "loc" stops and the "bus" title from the intent and turns each stop into a Google Maps
 * overlay item, in list order. It hands the list to RouteOverlay and centres the map on the first
 * stop. The buttons go through BMapViewActivity.mapLayout, so both map screens are laid out the
 * same way.
 */
package com.garbefen.bus;

import android.os.Bundle;
import android.widget.Button;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * One line's stops on Google Maps, joined in order by a line. Nothing in the app starts it: the
 * system does, with the extras that BMapViewActivity gets.
 */
public class MapViewActivity extends MapActivity {
	MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<BusStop> stops = (ArrayList<BusStop>) getIntent().getSerializableExtra("loc");
		setTitle(getIntent().getStringExtra("bus"));
		// The Google Maps view takes its API key at construction, so AppResources.apiKey must be
		// set before this screen opens.
		mapView = new MapView(this, AppResources.apiKey);
		ArrayList<OverlayItem> points = new ArrayList<OverlayItem>();
		for (BusStop stop : stops) {
			points.add(new OverlayItem(new GeoPoint(stop.getLatE6(), stop.getLonE6()), stop.getName(), stop.getAddress()));
		}
		mapView.getOverlays().add(new RouteOverlay(this, getResources().getDrawable(AppResources.markerIcon), points, this));
		// An empty stop list leaves the map at its default centre.
		if (!points.isEmpty()) {
			mapView.setCenter(points.get(0).getPoint());
		}
		Button satellite = new Button(this);
		satellite.setText("卫星地图");
		satellite.setOnClickListener(new SatelliteToggleListener(this, satellite));
		Button traffic = new Button(this);
		traffic.setText("开启交通状况");
		traffic.setOnClickListener(new TrafficToggleListener(this, traffic));
		setContentView(BMapViewActivity.mapLayout(this, mapView, satellite, traffic));
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
