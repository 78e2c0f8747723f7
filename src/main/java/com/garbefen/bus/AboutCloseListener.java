/*
 * Click handler that closes the about screen by calling finish on the activity it was given.
 */
package com.garbefen.bus;

import android.view.View;

class AboutCloseListener implements View.OnClickListener{
	final AboutActivity activity;
	AboutCloseListener(AboutActivity activity){
		this.activity=activity;
	}
	public void onClick(View v) {
		activity.finish();
	}
	
}
