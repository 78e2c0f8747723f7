/*
 * Opens the map activity for the adapter's bus record. It passes the record's locations and bus
 * name, plus the text of the stop at the stored position, where OpenMapListener passes an empty
 * station.
 */
package com.garbefen.bus;

import android.content.Intent;
import android.view.View;

class StationMapListener implements View.OnClickListener{
	final StationListAdapter adapter;
	final int position;
	StationMapListener(final StationListAdapter adapter,final int position){
		this.adapter=adapter;
		this.position=position;
	}
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, BMapViewActivity.class);
		intent.putExtra("loc", adapter.record.locations);
		intent.putExtra("bus",adapter.record.getBusName());
		intent.putExtra("station",(String)adapter.items.get(position));
		adapter.context.startActivity(intent);
	}
}
