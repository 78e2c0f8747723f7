/*
 * Starts the activity's search when the keyboard's search action fires in the stop field,
 * returning false for other actions so the system handles them.
 */
package com.garbefen.bus;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class StopEditorActionListener implements TextView.OnEditorActionListener {

	final BaseBusMainActivity activity;

	StopEditorActionListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction
			(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.search();
			return true;
		}
		return false;
	}

}
