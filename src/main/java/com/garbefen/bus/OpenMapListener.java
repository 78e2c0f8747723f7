/*
 * Click handler that opens the map activity for the adapter's bus record. It passes the record's
 * locations, its bus name and an empty station name.
 */
package com.garbefen.bus;

import android.content.Intent;
import android.view.View;

class OpenMapListener implements View.OnClickListener{
	final StationListAdapter adapter;
	OpenMapListener(final StationListAdapter adapter){
		this.adapter=adapter;
	}
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, BMapViewActivity.class);
		// The new-task flag lets the adapter's context start the activity even when that context
		// is not itself an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("loc", adapter.record.locations);
		intent.putExtra("bus",adapter.record.getBusName());
		intent.putExtra("station","");
		adapter.context.startActivity(intent);
	}
}
