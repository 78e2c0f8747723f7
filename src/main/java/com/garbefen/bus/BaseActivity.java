/*
 * Base for the main screen. onCreate caches the version name and the device's ANDROID_ID, then
 * starts AdTypeThread. Every setContentView wraps the given view in a vertical layout with a fresh
 * AdView below it and requests an ad at once. Settings live in one private SharedPreferences file
 * named after the package, and the save helpers commit synchronously.
 */
package com.garbefen.bus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * What the main screen has beside its own work: the app's version and device id, settings, plain
 * HTTP, and the ad banner under the screen.
 */
public class BaseActivity extends Activity {
	/**
	 * Static, so it keeps the value read by the last onCreate; it stays "" if the package lookup
	 * fails.
	 */
	public static String versionName = "";
	String deviceId;
	AdView adView;
	boolean adShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		new AdTypeThread(this).start();
	}

	/** Puts the screen above the ad banner, which AdStateListener shows once an ad has loaded. */
	@Override
	public void setContentView(View view) {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 lets the screen take all the space the banner leaves.
		layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		adView = new AdView(this);
		adView.setAdListener(new AdStateListener(this));
		layout.addView(adView);
		super.setContentView(layout);
		// The request is made only after the layout is set, and each call to setContentView builds
		// and loads a new banner.
		adView.loadAd(new AdRequest.Builder().build());
	}

	/** The body of a GET request, or "" when it fails. */
	static String httpGet(String url) {
		return UpdateChecker.fetchContent(url);
	}

	SharedPreferences getSettings() {
		return getSharedPreferences(getPackageName(), MODE_PRIVATE);
	}

	void savePreference(String key, String value) {
		getSettings().edit().putString(key, value).commit();
	}

	void saveSetting(String key, int value) {
		getSettings().edit().putInt(key, value).commit();
	}

	public static int dpToPx(int dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
		// 0.5 = 5. The system density is used, not an activity's.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
