/*
 * Reads the stops from extra "loc", the tapped row's text from "station" and the title from "bus",
 * and puts one marker per stop on a BusOverlay. It also records each stop's GeoPoint in
 * routePoints, in the same order as the stops. The first stop whose name equals the row text gives
 * the index to centre on, and showRange then frames either that one point or every point.
 * MapViewActivity reuses mapLayout, so both map screens share one layout.
 */
package com.garbefen.bus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * One line's stops on the Baidu map. Opened from a stop's row ("N name") it centres on that stop,
 * otherwise it fits the whole line.
 */
public class BMapViewActivity extends Activity {
	MapView mapView;
	/**
	 * Indexes follow the order of the stops in the intent, which showRange relies on to pick its
	 * range.
	 */
	ArrayList<GeoPoint> routePoints = new ArrayList<GeoPoint>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		ArrayList<BusStop> stops = (ArrayList<BusStop>) intent.getSerializableExtra("loc");
		String station = intent.getStringExtra("station");
		// Drops everything up to and including the first space, so "3 Foo" gives "Foo"; with no
		// space indexOf returns -1 and the whole string is kept.
		String stationName = station.substring(station.indexOf(' ') + 1);
		setTitle(intent.getStringExtra("bus"));
		mapView = new MapView(this);
		BusOverlay overlay = new BusOverlay(this, getResources().getDrawable(AppResources.markerIcon), mapView);
		int centre = -1;
		for (BusStop stop : stops) {
			// centre < 0 keeps the first match when a name occurs twice. It is taken before the
			// add, so it equals the index the new point gets.
			if (centre < 0 && stop.getName().equals(stationName)) {
				centre = routePoints.size();
			}
			routePoints.add(stop.getGeoPoint());
			overlay.addItem(new OverlayItem(stop.getGeoPoint(), stop.getName(), getString(AppResources.backText)));
		}
		mapView.getOverlays().add(overlay);
		Button satellite = new Button(this);
		satellite.setText("卫星地图");
		satellite.setOnClickListener(new SatelliteToggleListener2(this, satellite));
		Button traffic = new Button(this);
		traffic.setText("开启交通");
		traffic.setOnClickListener(new TrafficToggleListener2(this, traffic));
		Button zoomIn = new Button(this);
		zoomIn.setText("放大");
		zoomIn.setOnClickListener(new ZoomInClickListener(this));
		Button zoomOut = new Button(this);
		zoomOut.setText("缩小");
		zoomOut.setOnClickListener(new ZoomOutClickListener(this));
		setContentView(mapLayout(this, mapView, satellite, traffic, zoomIn, zoomOut));
		// With no match the range covers every stop. With a match it is one point wide, e.g.
		// centre 4 gives showRange(5, 4), so the span is zero and the map centres on that stop.
		if (centre < 0) {
			showRange(routePoints.size(), 0);
		} else {
			showRange(centre + 1, centre);
		}
	}

	/** The buttons in a row above the map. */
	static LinearLayout mapLayout(Activity activity, View map, Button... buttons) {
		LinearLayout bar = new LinearLayout(activity);
		for (Button button : buttons) {
			bar.addView(button);
		}
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(bar);
		// Height 0 with weight 1 gives the map all the height that the button bar leaves.
		layout.addView(map, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return layout;
	}

	/** Centres and spans the map on route points start to end-1; an empty range changes nothing. */
	void showRange(int end, int start) {
		// An empty route returns here and leaves the map's default view.
		if (start >= end) {
			return;
		}
		int minLat = Integer.MAX_VALUE, maxLat = Integer.MIN_VALUE;
		int minLon = Integer.MAX_VALUE, maxLon = Integer.MIN_VALUE;
		for (int i = start; i < end; i++) {
			GeoPoint p = routePoints.get(i);
			minLat = Math.min(minLat, p.getLatitudeE6());
			maxLat = Math.max(maxLat, p.getLatitudeE6());
			minLon = Math.min(minLon, p.getLongitudeE6());
			maxLon = Math.max(maxLon, p.getLongitudeE6());
		}
		// The centre is the midpoint of the bounding box in microdegrees: latitudes 31200000 and
		// 31300000 give 31250000, and a latitude span of 100000.
		mapView.setCenter(new GeoPoint((minLat + maxLat) / 2, (minLon + maxLon) / 2));
		mapView.zoomToSpan(maxLat - minLat, maxLon - minLon);
	}
}
