/*
 * Click handler for the bus list reload button; it asks the activity behind the row's adapter to
 * reload its data.
 */
package com.garbefen.bus;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{
	final BusAdapter adapter;
	final BusRowView row;
	
	RefreshClickListener(final BusRowView row,final BusAdapter adapter){
		this.row=row;
		this.adapter=adapter;
	}

	public void onClick(View v) {
		row.adapter.activity.reload();
	}
	
}
