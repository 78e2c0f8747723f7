/*
 * Click handler for the station list reload button; it asks the adapter's activity to reload its
 * data.
 */
package com.garbefen.bus;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{
	final StationListAdapter adapter;
	ReloadClickListener(final StationListAdapter adapter){
		this.adapter=adapter;
	}
	public void onClick(View v) {
		adapter.activity.reload();
	}
}
