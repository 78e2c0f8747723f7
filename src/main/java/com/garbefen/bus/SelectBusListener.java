/*
 * Handler for a route button: it marks the activity as showing detail, then calls showBus with the
 * clicked record's bus name.
 */
package com.garbefen.bus;

import android.view.View;

class SelectBusListener implements View.OnClickListener{
	final BusRecord record;
	final BusAdapter adapter;
	final BusRowView row;
	SelectBusListener(final BusRowView row,final BusAdapter adapter,final BusRecord record){
		this.record=record;
		this.adapter=adapter;
		this.row=row;
	}
	public void onClick(View v) {
		row.adapter.activity.detailShown=true;
		row.adapter.activity.showBus(record.getBusName());
	}
}
