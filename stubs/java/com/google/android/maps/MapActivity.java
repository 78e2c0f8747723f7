// Stand-in for Google Maps v1's MapActivity (part of a map add-on not available here):
// a plain Activity that asks whether a route is shown.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
