/*
 * Flips the static query flag shared by the station list rows, relabels its button to offer the
 * opposite action, and passes the new state to the activity's setQueryVisible.
 */
package com.garbefen.bus;

import android.view.View;
import android.widget.Button;

class ToggleQueryButtonListener implements View.OnClickListener{
	final StationListAdapter adapter;
	final Button button;
	ToggleQueryButtonListener(final StationListAdapter adapter,final Button button){
		this.adapter=adapter;
		this.button=button;
	}
	public void onClick(View v) {
		StationListAdapter.queryVisible = !StationListAdapter.queryVisible;
		if (StationListAdapter.queryVisible) {
			button.setText("隐藏查询条件");
		} else {
			button.setText("显示查询条件");
		}
		adapter.activity.setQueryVisible(StationListAdapter.queryVisible);
	}
}
