/*
 * Runs the current search off the main thread against the activity's database and saves non-blank
 * search text in preferences. It always ends by sending message 1 to searchHandler, whatever the
 * query found.
 */
package com.garbefen.bus;

import java.util.ArrayList;

class SearchThread extends Thread {

	final BaseBusMainActivity activity;

	SearchThread(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// An existing list is replaced by an empty one first, so a blank query shows no matches
		// rather than the previous search's.
		if (BaseBusMainActivity.results != null) {
			BaseBusMainActivity.results = new ArrayList<BusRecord>();
		}

		if (activity.searchType == SortOrder.BY_STEND) {
			// A station search runs if either the start field or the end field is non-blank after
			// trimming; the untrimmed texts are saved and queried.
			if (!activity.startEdit.getText().toString().trim().equals("")
					|| !activity.endEdit.getText().toString().trim().equals("")) {
				activity.savePreference("start", activity.startEdit.getText().toString());
				activity.savePreference("end", activity.endEdit.getText().toString());
				BaseBusMainActivity.results = activity.database.queryByStations(activity.startEdit.getText()
						.toString(), activity.endEdit.getText().toString());
			}
		} else if (activity.searchType == SortOrder.BY_NUMBER) {
			if (!activity.numberEdit.getText().toString().trim().equals("")) {
				activity.savePreference("number",
						activity.numberEdit.getText().toString());
				BaseBusMainActivity.results = activity
						.database.queryByNumber(activity.numberEdit.getText().toString());
				// Only the first number search fills lastResults; later ones leave it unchanged.
				if (activity.lastResults == null) {
					activity.lastResults = BaseBusMainActivity.results;
				}
			}
		}
		activity.searchHandler.sendEmptyMessage(1);
	}

}
