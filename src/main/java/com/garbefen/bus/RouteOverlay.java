/*
 * Map overlay that draws a bus route as blue straight lines joining consecutive items of the
 * points list, then draws the markers on top. Tapping a marker opens a dialog whose button is
 * labelled with that point's title. The points list holds OverlayItem objects and answers both
 * createItem and size.
 */
package com.garbefen.bus;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;

import java.util.List;

class RouteOverlay extends ItemizedOverlay{
	List points;
	Context context;
	Paint linePaint;
	final MapViewActivity activity;
	
	public RouteOverlay(MapViewActivity activity,Drawable defaultMarker, List points, Context context) {
		// boundCenterBottom anchors each marker at its bottom centre, so the marker's tip sits on
		// the point.
		super(boundCenterBottom(defaultMarker));
		this.activity=activity;
		this.points = points;
		this.context = context;
		// populate calls size and createItem, which read points, so it must run after the points
		// field is set.
		populate();
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.BLUE);
		linePaint.setStrokeWidth(2);
	}

	private void drawSegment(OverlayItem itemA, OverlayItem itemB,
			Projection projection, Canvas canvas) {
		GeoPoint pointA = itemA.getPoint();
		GeoPoint pointB = itemB.getPoint();

		Point startPoint = projection.toPixels(pointA, null);
		Point endPoint = projection.toPixels(pointB, null);

		canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, linePaint);
	}

	protected OverlayItem createItem(int i) {
		return (OverlayItem) points.get(i);
	}

	public void draw(Canvas canvas, MapView mapView,
			boolean shadow) {
		// With fewer than two points there is no segment to draw, and this early return also skips
		// drawing the markers.
		if (points.size() == 0 || points.size() == 1)
			return;
		Projection projection = mapView.getProjection();
		for (int index = 0; index < points.size() - 1; index++) {
			OverlayItem start = (OverlayItem) points.get(index);
			OverlayItem end = (OverlayItem) points.get(index + 1);

			drawSegment(start, end, projection, canvas);
		}
		// The markers are drawn after the lines so they appear above them.
		super.draw(canvas, mapView, shadow);
	}

	protected boolean onTap(int index) {
		TextView tv = new TextView(context);
		// The tapped item's title becomes the label of the dialog's only button, and pressing that
		// button dismisses the dialog.
		new AlertDialog.Builder(context).setView(tv).setPositiveButton(
				((OverlayItem) points.get(index)).getTitle(),new DialogDismissListener(this)).show();
		// Returning true tells the overlay that the tap has been handled.
		return true;
	}

	public int size() {
		return this.points.size();
	}
}
