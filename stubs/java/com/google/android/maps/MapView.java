// Stand-in for Google Maps v1's MapView (a map renderer, not rebuilt here): a plain View that
// keeps its API key, overlays, satellite/traffic flags and centre, projects points linearly
// around the centre over a fixed span, and draws only its overlays (no map tiles).
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	private final String apiKey;
	private final List overlays = new ArrayList();
	private boolean satellite;
	private boolean traffic;
	private GeoPoint center;
	private final int latitudeSpan = 20000;
	private final int longitudeSpan = 20000;

	public MapView(Context context, String apiKey) {
		super(context);
		this.apiKey = apiKey;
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

	public Projection getProjection() {
		return new Projection() {
			public Point toPixels(GeoPoint in, Point out) {
				if (out == null)
					out = new Point();
				long centerLat = center == null ? 0 : center.getLatitudeE6();
				long centerLon = center == null ? 0 : center.getLongitudeE6();
				// E.g. 10000 east of the centre on a 320-wide view lands at x 320; the real
				// projection is Mercator and follows the zoom.
				long x = getWidth() / 2
						+ (in.getLongitudeE6() - centerLon) * getWidth() / longitudeSpan;
				long y = getHeight() / 2
						- (in.getLatitudeE6() - centerLat) * getHeight() / latitudeSpan;
				out.set((int) x, (int) y);
				return out;
			}
		};
	}

	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < overlays.size(); i++) {
			((ItemizedOverlay) overlays.get(i)).draw(canvas, this, false);
		}
	}
}
