/*
 * Back-button handler for the bus list toolbar. It first clears the activity's detail flag and
 * then shows the list again.
 */
package com.garbefen.bus;

import android.view.View;

class ResetQueryListener implements View.OnClickListener{
	final BusAdapter adapter;
	final BusRowView row;
	ResetQueryListener(final BusRowView row,final BusAdapter adapter){
		this.row=row;
		this.adapter=adapter;
	}
	public void onClick(View v) {
		row.adapter.activity.detailShown=false;
		row.adapter.activity.showList();
	}
}
