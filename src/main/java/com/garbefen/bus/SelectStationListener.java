/*
 * Handler for a row's info text. It does the same as the route button: it sets the detail flag and
 * then calls showBus with the record's bus name.
 */
package com.garbefen.bus;

import android.view.View;

class SelectStationListener implements View.OnClickListener{
	final BusRecord record;
	final BusAdapter adapter;
	final BusRowView row;
	SelectStationListener(final BusRowView row,final BusAdapter adapter,final BusRecord record){
		this.record=record;
		this.adapter=adapter;
		this.row=row;
	}
	public void onClick(View v) {
		row.adapter.activity.detailShown=true;
		row.adapter.activity.showBus(record.getBusName());
	}
}
