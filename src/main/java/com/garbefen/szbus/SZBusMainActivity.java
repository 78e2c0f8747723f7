/*
 * Sets up the shared bus main screen for one app by filling static AppResources fields with its
 * drawables, strings, raw data and layout ids. It also sets the update-check name, the build
 * number, the API credentials, a route id and two stop names. The static block runs when the class
 * is initialized, before any instance is created, so the base activity already sees these values
 * when it builds the screen.
 */
package com.garbefen.szbus;

import android.os.Bundle;

import com.garbefen.bus.AppResources;
import com.garbefen.bus.BaseBusMainActivity;
import com.garbefen.bus.UpdateChecker;

public class SZBusMainActivity extends BaseBusMainActivity {

	static {
		AppResources.mainIcon = R.drawable.szsubway;
		AppResources.loadingText = R.string.loading;
		AppResources.buttonBackground = R.drawable.button_blue;
		AppResources.reverseText = R.string.reverse;
		AppResources.appNameRes = R.string.app_name;
		AppResources.backText = R.string.back;
		AppResources.busRawRes = R.raw.bus;
		AppResources.markerIcon = R.drawable.marker;
		AppResources.aboutRaw = R.raw.about;
		AppResources.processLayout = R.layout.process;
		AppResources.processId = R.id.process;
		UpdateChecker.appName = "szbus";
		buildDate = 20140320;
		AppResources.apiKey = "YOUR_API_KEY";
		AppResources.secretKey = "YOUR_SECRET_KEY";
		AppResources.busRouteId = "101";
		AppResources.stopNameA = "爱国大厦";
		AppResources.stopNameB = "碧波花园";
		AppResources.holidayIcon = R.drawable.holiday;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only delegates, because all screen setup lives in the base class and is driven by the
		// static values set above.
		super.onCreate(savedInstanceState);
	}

}
