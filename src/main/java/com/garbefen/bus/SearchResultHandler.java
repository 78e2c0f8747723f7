package com.garbefen.bus;

import android.os.Handler;
import android.os.Message;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

class SearchResultHandler extends Handler {

	final BaseBusMainActivity activity;

	SearchResultHandler(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		if (BaseBusMainActivity.results == null) {
			BaseBusMainActivity.results = new ArrayList<BusRecord>(0);
		}
		activity.results.add(0, new BusRecord());

		if (activity.adapter instanceof BusAdapter) {
			activity.savedAdapter = activity.adapter;
		}

		// a single result is shown as its station list
		if (activity.results.size() == 2) {
			activity.showingDetail = true;
			BusRecord br = activity.results.get(1);
			ArrayList<String> ss = new ArrayList<String>();
			ss.add(br.getLineNumber() + " " + br.getDirection() + " " + br.getOperatingHours()
					+ " " + br.getFareInfo());
			ss.add(0, "-1");
			if (br.outboundStops.size() > 0) {
				ss.add(" ** " + br.outboundStops.get(0) + " -- "
						+ br.outboundStops.get(br.outboundStops.size() - 1) + " ** ");
				for (int i = 0; i < br.outboundStops.size(); i++) {
					br.outboundStops.set(i, (i + 1) + " " + br.outboundStops.get(i));
				}
				ss.addAll(br.outboundStops);
			}

			if (br.inboundStops.size() > 0) {
				ss.add(" ** " + br.inboundStops.get(0) + " -- "
						+ br.inboundStops.get(br.inboundStops.size() - 1) + " ** ");
				for (int i = 0; i < br.inboundStops.size(); i++) {
					br.inboundStops.set(i, (i + 1) + " " + br.inboundStops.get(i));
				}
				ss.addAll(br.inboundStops);
			}

			if (br.extraStops.size() > 0) {
				ss.add(" ** " + br.extraStops.get(0) + " -- "
						+ br.extraStops.get(br.extraStops.size() - 1) + " ** ");
				for (int i = 0; i < br.extraStops.size(); i++) {
					br.extraStops.set(i, (i + 1) + " " + br.extraStops.get(i));
				}
				ss.addAll(br.extraStops);
			}
			activity.adapter = new StationListAdapter(activity, ss, activity, br);
		} else {
			activity.showingDetail = false;
			activity.adapter = new BusAdapter(activity,
					BaseBusMainActivity.results, activity);
			activity.adapter.searchType = activity.searchType;
			if (activity.searchType == SortOrder.BY_NUMBER) {
				activity.adapter.keyword = activity.numberEdit.getText().toString();
				activity.setTitle(activity.getString(AppResources.appNameRes)
						+ " - "
						+ activity.numberEdit.getText().toString());
			} else {
				activity.lastResults = activity.results;
				activity.adapter.keyword = activity.startEdit.getText().toString() + "%,"
						+ activity.endEdit.getText().toString() + "%";
				activity.setTitle(activity.getString(AppResources.appNameRes)
						+ " - "
						+ activity.startEdit.getText().toString()
						+ ","
						+ activity.endEdit.getText().toString());
			}
		}
		activity.listView.setAdapter(activity.adapter);
		EasyTracker.getTracker()
				.sendEvent("ui_action", "button", "search", 1l);
	}

}
