/*
 * Reads the whole raw resource AppResources.aboutRaw into one text view and puts a button labelled
 * with AppResources.backText under it. The button's AboutCloseListener gets this activity, so its
 * click can close the screen.
 */
package com.garbefen.bus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Scanner;

/** The about text, with a button that closes the screen. */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// The \A delimiter matches only at the start of input, so next() returns the entire
		// resource as a single token, decoded as UTF-8.
		text.setText(new Scanner(getResources().openRawResource(AppResources.aboutRaw), "UTF-8")
				.useDelimiter("\\A").next());
		Button close = new Button(this);
		close.setText(AppResources.backText);
		close.setOnClickListener(new AboutCloseListener(this));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(text);
		layout.addView(close);
		setContentView(layout);
	}
}
