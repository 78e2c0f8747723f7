// Stand-in for Google Maps v1's Projection (part of a map add-on not available here):
// turns a GeoPoint into screen pixels. If out is null, a new Point is made.
package com.google.android.maps;

import android.graphics.Point;

/**
 * Lacks fromPixels, unlike the add-on.
 */
public interface Projection {

	Point toPixels(GeoPoint in, Point out);
}
