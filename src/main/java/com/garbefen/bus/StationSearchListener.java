/*
 * Handler for the station list share button; each click calls the activity's share method through
 * the adapter.
 */
package com.garbefen.bus;

import android.view.View;

class StationSearchListener implements View.OnClickListener{
	final StationListAdapter adapter;
	StationSearchListener(final StationListAdapter adapter){
		this.adapter=adapter;
	}
	public void onClick(View v) {
		adapter.activity.share();
	}
}
