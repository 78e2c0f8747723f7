/*
 * Click handler that first clears the activity's detail flag and then has the activity show its
 * list again.
 */
package com.garbefen.bus;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final StationListAdapter adapter;
	BackClickListener(final StationListAdapter adapter){
		this.adapter=adapter;
	}
	public void onClick(View v) {
		adapter.activity.detailShown=false;
		adapter.activity.showList();
	}
}
