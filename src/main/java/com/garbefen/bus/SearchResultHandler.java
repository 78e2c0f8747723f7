/*
 * Runs on the main thread when a search finishes. It closes the progress dialog, puts a blank
 * header record in front of the shared results and picks the list adapter. A single real match is
 * shown as its station list; any other count gets a bus list adapter, whose keyword and window
 * title come from the search fields.
 */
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
			// A search with blank input can leave results null; an empty list lets the header be
			// added and the bus adapter show no matches.
			BaseBusMainActivity.results = new ArrayList<BusRecord>(0);
		}
		// The blank record at index 0 moves every match up by one, which is why one real match
		// gives a size of 2.
		BaseBusMainActivity.results.add(0, new BusRecord());

		// Only a bus list adapter is saved, so the mode toggles can restore the last bus list
		// after a station list has been shown.
		if (activity.adapter instanceof BusAdapter) {
			activity.savedAdapter = activity.adapter;
		}

		// a single result is shown as its station list
		if (BaseBusMainActivity.results.size() == 2) {
			activity.showingDetail = true;
			BusRecord record = BaseBusMainActivity.results.get(1);
			ArrayList<String> rows = new ArrayList<String>();
			rows.add(record.getLineNumber() + " " + record.getDirection() + " " + record.getOperatingHours()
					+ " " + record.getFareInfo());
			// The summary line becomes row 1, behind a leading "-1" row.
			rows.add(0, "-1");
			// Each stop list adds a banner of its first and last stop, taken before numbering,
			// then its stops numbered from 1; ["A","B"] gives " ** A -- B ** ", "1 A", "2 B". The
			// numbering rewrites the record's own lists.
			if (record.outboundStops.size() > 0) {
				rows.add(" ** " + record.outboundStops.get(0) + " -- "
						+ record.outboundStops.get(record.outboundStops.size() - 1) + " ** ");
				for (int i = 0; i < record.outboundStops.size(); i++) {
					record.outboundStops.set(i, (i + 1) + " " + record.outboundStops.get(i));
				}
				rows.addAll(record.outboundStops);
			}

			if (record.inboundStops.size() > 0) {
				rows.add(" ** " + record.inboundStops.get(0) + " -- "
						+ record.inboundStops.get(record.inboundStops.size() - 1) + " ** ");
				for (int i = 0; i < record.inboundStops.size(); i++) {
					record.inboundStops.set(i, (i + 1) + " " + record.inboundStops.get(i));
				}
				rows.addAll(record.inboundStops);
			}

			if (record.extraStops.size() > 0) {
				rows.add(" ** " + record.extraStops.get(0) + " -- "
						+ record.extraStops.get(record.extraStops.size() - 1) + " ** ");
				for (int i = 0; i < record.extraStops.size(); i++) {
					record.extraStops.set(i, (i + 1) + " " + record.extraStops.get(i));
				}
				rows.addAll(record.extraStops);
			}
			activity.adapter = new StationListAdapter(activity, rows, activity, record);
		} else {
			activity.showingDetail = false;
			activity.adapter = new BusAdapter(activity,
					BaseBusMainActivity.results, activity);
			activity.adapter.searchType = activity.searchType;
			// A number search uses the number field as keyword and title; otherwise the station
			// fields are used and these results are kept in lastResults.
			if (activity.searchType == SortOrder.BY_NUMBER) {
				activity.adapter.keyword = activity.numberEdit.getText().toString();
				activity.setTitle(activity.getString(AppResources.appNameRes)
						+ " - "
						+ activity.numberEdit.getText().toString());
			} else {
				activity.lastResults = BaseBusMainActivity.results;
				// Each station text gets a trailing "%" and the two are joined by a comma; "X" and
				// "Y" give "X%,Y%".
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
