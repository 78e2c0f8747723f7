/*
 * Bus list version of the query toggle. It flips BusAdapter's static flag, which is kept apart
 * from StationListAdapter's, relabels the button and passes the new state to the activity's
 * setQueryVisible.
 */
package com.garbefen.bus;

import android.view.View;
import android.widget.Button;

class ToggleQueryListener implements View.OnClickListener{
	final BusAdapter adapter;
	final BusRowView row;
	final Button button;
	ToggleQueryListener(final BusRowView row,final BusAdapter adapter,final Button button){
		this.row=row;
		this.adapter=adapter;
		this.button=button;
	}
	public void onClick(View v) {
		BusAdapter.queryVisible=!BusAdapter.queryVisible;
		if (BusAdapter.queryVisible) {
			button.setText("隐藏查询条件");
		} else {
			button.setText("显示查询条件");
		}
		row.adapter.activity.setQueryVisible(BusAdapter.queryVisible);
	}
}
