// Stand-in for the Baidu map SDK's MapView (a map renderer, not rebuilt here): a plain View
// that only keeps its overlays, satellite/traffic flags, centre and span. The real SDK keeps
// centre and span behind a map controller; this stand-in keeps them on the view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	private final List overlays = new ArrayList();
	private boolean satellite;
	private boolean traffic;
	private GeoPoint center;
	private int latitudeSpan;
	private int longitudeSpan;

	public MapView(Context context) {
		super(context);
	}

	public List getOverlays() {
		return overlays;
	}

	public void setSatellite(boolean satellite) {
		this.satellite = satellite;
	}

	public boolean isSatellite() {
		return satellite;
	}

	public void setTraffic(boolean traffic) {
		this.traffic = traffic;
	}

	public boolean isTraffic() {
		return traffic;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	/**
	 * Keeps the requested span exactly; the real map snaps to a zoom level, so its spans only
	 * approach these.
	 */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		this.latitudeSpan = latSpanE6;
		this.longitudeSpan = lonSpanE6;
	}

	public int getLatitudeSpan() {
		return latitudeSpan;
	}

	public int getLongitudeSpan() {
		return longitudeSpan;
	}
}
