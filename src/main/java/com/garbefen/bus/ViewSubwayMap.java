/*
 * Creates a ZoomImageView as the whole content, decodes the drawable that picture names and fits
 * it into the view. Subclasses change only picture.
 */
package com.garbefen.bus;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/** Shows the subway map fitted to the screen; drag moves it and a pinch scales it. */
public class ViewSubwayMap extends Activity {
	ZoomImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new ZoomImageView(this);
		setContentView(imageView);
		imageView.fitBitmap(BitmapFactory.decodeResource(getResources(), picture()), 0, 0);
	}

	/** The drawable this screen shows. */
	int picture() {
		return AppResources.mainIcon;
	}
}
