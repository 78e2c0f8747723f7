/*
 * Handler for the bus list share button; each click calls the activity's share method through the
 * row's adapter.
 */
package com.garbefen.bus;

import android.view.View;

class RouteClickListener implements View.OnClickListener{
	final BusAdapter adapter;
	final BusRowView row;
	
	RouteClickListener(final BusRowView row,final BusAdapter adapter){
		this.row=row;
		this.adapter=adapter;
	}

	public void onClick(View v) {
		row.adapter.activity.share();
	}
	
}
