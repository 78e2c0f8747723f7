// Stand-in for Google Maps v1's ItemizedOverlay (part of a map add-on not available here):
// keeps the items a subclass supplies and draws the default marker at each of them.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class ItemizedOverlay {

	private final Drawable defaultMarker;
	private final ArrayList items = new ArrayList();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected static Drawable boundCenterBottom(Drawable d) {
		int w = d.getIntrinsicWidth();
		int h = d.getIntrinsicHeight();
		d.setBounds(-w / 2, -h, w - w / 2, 0);
		return d;
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	protected final void populate() {
		items.clear();
		int n = size();
		for (int i = 0; i < n; i++) {
			items.add(createItem(i));
		}
	}

	public OverlayItem getItem(int i) {
		return (OverlayItem) items.get(i);
	}

	/**
	 * Ignores shadow and draws defaultMarker at every item; the real overlay draws a shadow on the
	 * shadow pass.
	 */
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Projection projection = mapView.getProjection();
		for (int i = 0; i < items.size(); i++) {
			OverlayItem item = (OverlayItem) items.get(i);
			Point p = projection.toPixels(item.getPoint(), null);
			canvas.save();
			canvas.translate(p.x, p.y);
			defaultMarker.draw(canvas);
			canvas.restore();
		}
	}

	protected boolean onTap(int index) {
		return false;
	}
}
