// Stand-in for the Baidu map SDK's ItemizedOverlay (part of a map SDK not available here):
// keeps a marker, its map view and a list of items; draws nothing.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay {

	private final Drawable defaultMarker;
	private final MapView mapView;
	private final ArrayList items = new ArrayList();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public OverlayItem getItem(int index) {
		return (OverlayItem) items.get(index);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}
}
