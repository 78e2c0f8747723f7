/*
 * Builds the main screen in code: a mode row, a number row and a station row stacked in queryPanel
 * above listView. Separate listener classes drive the switches and call back into showNumberMode,
 * showStationMode, chkRoute and setQueryVisible. At startup the activity either opens the saved
 * database straight away through dbInitHandler or first extracts it with initDatabase, then starts
 * an update check in both cases. Searches run on SearchThread behind a progress dialog and hand
 * their rows to searchHandler. results, notPrecise and currentDbVersion are static, so other
 * classes can read the last search and the match mode without a reference to the activity.
 */
package com.garbefen.bus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * The main screen: a query panel (line number, or start and end stop), the list of lines found or
 * of one line's stops, and the subway map and holiday calendar switches.
 */
public class BaseBusMainActivity extends BaseActivity {
	/** Set by the app; the saved database is extracted again when it changes. */
	protected static int buildDate;
	/**
	 * Kept as text so it can be compared with the string saved under "db_version".
	 */
	static String currentDbVersion;
	/**
	 * onCreate seeds it with one nameless record, the toolbar row. It is static so classes outside
	 * the activity can reach the rows shown.
	 */
	static ArrayList<BusRecord> results;
	/**
	 * True lets a stop name match anywhere, not only at its start; BusDatabase.queryByStations
	 * reads it.
	 */
	static boolean notPrecise;

	ArrayList<BusRecord> lastResults;
	ArrayList<String> stations;
	BusDatabase database;
	boolean initializing;
	boolean searchEnabled = true;
	boolean detailShown;
	boolean showingDetail;
	boolean numberMode = true;
	SortOrder searchType = SortOrder.BY_NUMBER;
	BaseListAdapter adapter;
	BaseListAdapter savedAdapter;
	ProgressDialog progressDialog;

	LinearLayout queryPanel;
	LinearLayout numberRow;
	LinearLayout stationRow;
	EditText numberEdit;
	AutoCompleteTextView startEdit;
	AutoCompleteTextView endEdit;
	RadioButton numberButton;
	RadioButton stationButton;
	RadioButton subwayButton;
	CheckBox calendarCheck;
	ToggleButton preciseToggle;
	ListView listView;
	GestureDetector gestureDetector;

	/**
	 * Both handlers are created along with the activity on the main thread, so their messages are
	 * handled there.
	 */
	final Handler dbInitHandler = new SearchStartHandler(this);
	final Handler searchHandler = new SearchResultHandler(this);
	/**
	 * Builds one dropdown adapter over stations and gives it to both stop fields, so stations must
	 * be filled before this message is sent.
	 */
	final Handler stationsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayAdapter<String> names = new ArrayAdapter<String>(BaseBusMainActivity.this,
					android.R.layout.simple_dropdown_item_1line, stations);
			startEdit.setAdapter(names);
			endEdit.setAdapter(names);
			// the toolbar drops its reload button now that the data is loaded
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppResources.appNameRes);
		SharedPreferences settings = getSettings();

		RadioGroup modes = new RadioGroup(this);
		modes.setOrientation(LinearLayout.HORIZONTAL);
		numberButton = new RadioButton(this);
		numberButton.setText("线路");
		stationButton = new RadioButton(this);
		stationButton.setText("站点");
		subwayButton = new RadioButton(this);
		subwayButton.setText("地铁图");
		modes.addView(numberButton);
		modes.addView(stationButton);
		calendarCheck = new CheckBox(this);
		calendarCheck.setText("假日");
		preciseToggle = new ToggleButton(this);
		preciseToggle.setTextOn("模糊");
		preciseToggle.setTextOff("精确");
		// Saved as an int: only 1 means not precise, and a missing value means precise.
		notPrecise = settings.getInt("not_precise", 0) == 1;
		preciseToggle.setChecked(notPrecise);
		// outside the group: SubwayMapCheckedListener clears it and checks the station mode itself
		LinearLayout modeRow = row(modes, subwayButton, calendarCheck, preciseToggle);

		numberEdit = new EditText(this);
		numberEdit.setHint("线路号");
		// Each field starts from its last saved text, or from the app's default when nothing has
		// been saved.
		numberEdit.setText(settings.getString("number", AppResources.busRouteId));
		numberEdit.setOnEditorActionListener(new RouteEditorActionListener(this));
		numberRow = row(numberEdit, button("查询", new SearchClickListener(this)));

		startEdit = new AutoCompleteTextView(this);
		startEdit.setHint("起点");
		startEdit.setText(settings.getString("start", AppResources.stopNameA));
		startEdit.setOnEditorActionListener(new StopEditorActionListener(this));
		endEdit = new AutoCompleteTextView(this);
		endEdit.setHint("终点");
		endEdit.setText(settings.getString("end", AppResources.stopNameB));
		endEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		Button reverse = button(getString(AppResources.reverseText), new View.OnClickListener() {
			public void onClick(View v) {
				// The old start text is copied to a String first, because the next line overwrites
				// startEdit.
				String start = startEdit.getText().toString();
				startEdit.setText(endEdit.getText());
				endEdit.setText(start);
			}
		});
		stationRow = row(startEdit, reverse, endEdit, button("查询", new SearchClickListener(this)));
		// All three fields get the same single-line, search-key and equal-width setup, so the
		// keyboard's search action reaches their editor action listeners.
		for (TextView field : new TextView[] { numberEdit, startEdit, endEdit }) {
			field.setSingleLine(true);
			field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			field.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}

		queryPanel = new LinearLayout(this);
		queryPanel.setOrientation(LinearLayout.VERTICAL);
		queryPanel.addView(modeRow);
		queryPanel.addView(numberRow);
		queryPanel.addView(stationRow);
		listView = new ListView(this);
		listView.setBackgroundColor(Color.WHITE);
		gestureDetector = new GestureDetector(this, new FlingGestureListener(this));
		LinearLayout main = new LinearLayout(this);
		main.setOrientation(LinearLayout.VERTICAL);
		main.addView(queryPanel);
		main.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		// This goes through BaseActivity.setContentView, so the ad banner ends up below this
		// layout.
		setContentView(main);

		// Listeners are attached before numberButton is checked, so that check changes its state
		// and already reaches NumberSwitchListener.
		numberButton.setOnCheckedChangeListener(new NumberSwitchListener(this));
		stationButton.setOnCheckedChangeListener(new StationCheckedListener(this));
		subwayButton.setOnCheckedChangeListener(new SubwayMapCheckedListener(this));
		calendarCheck.setOnCheckedChangeListener(new CalendarSwitchListener(this));
		preciseToggle.setOnCheckedChangeListener(new PreciseToggleListener(this));
		numberButton.setChecked(true);

		// until the first search the list holds only its toolbar
		results = new ArrayList<BusRecord>();
		results.add(new BusRecord());
		adapter = new BusAdapter(this, results, this);
		listView.setAdapter(adapter);

		currentDbVersion = String.valueOf(buildDate);
		// getString returns null when no version has been saved, which never equals, so a first
		// start always extracts the database.
		if (currentDbVersion.equals(settings.getString("db_version", null))) {
			// The saved file matches this build, so extraction is skipped and dbInitHandler gets
			// the message directly.
			dbInitHandler.sendEmptyMessage(1);
		} else {
			initDatabase();
		}
		// Runs on every start, whether or not the database had to be extracted.
		new UpdateChecker(this).createCheckTask().execute();
	}

	/** A horizontal fling switches between the number and the station mode. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector only watches; the event still goes on to the views, so taps and scrolls
		// keep working.
		gestureDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	private LinearLayout row(View... views) {
		LinearLayout row = new LinearLayout(this);
		row.setOrientation(LinearLayout.HORIZONTAL);
		for (View view : views) {
			row.addView(view);
		}
		return row;
	}

	private Button button(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setBackgroundDrawable(getResources().getDrawable(AppResources.buttonBackground));
		button.setOnClickListener(listener);
		return button;
	}

	/** Extracts the shipped database behind a loading dialog; dbInitHandler opens it when done. */
	void initDatabase() {
		// The flag is set before the thread starts, so it is already true when the thread's work
		// begins.
		progressDialog = ProgressDialog.show(this, null, getString(AppResources.loadingText));
		initializing = true;
		new DatabaseInitThread(this).start();
	}

	void hideLoadingDialog() {
		// Clearing the field makes any later call do nothing until another dialog is shown.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	ArrayList<String> loadStations() {
		return database.loadStationNames();
	}

	boolean isDataLoaded() {
		// True only when the file opened and its stop table has at least one row.
		return database != null && database.hasStops();
	}

	void reload() {
		// database is null before the first open, hence the check; an open handle is closed before
		// extraction starts again.
		if (database != null) {
			database.close();
		}
		initDatabase();
	}

	void search() {
		progressDialog = ProgressDialog.show(this, null, getString(AppResources.loadingText));
		new SearchThread(this).start();
	}

	/** Shows one line's stops; the list it was opened from marks it when shown again. */
	void showBus(String name) {
		// The name is recorded on the adapter shown now, that is, the list the line was picked
		// from.
		adapter.highlightedNames.add(name);
		// queryByName matches the name exactly, and searchHandler then shows the record(s) for
		// that name like any other search result.
		results = database.queryByName(name);
		searchHandler.sendEmptyMessage(1);
	}

	void showList() {
		// Restores the adapter kept in savedAdapter and gives it back to the list view.
		adapter = savedAdapter;
		listView.setAdapter(adapter);
	}

	void showNumberMode() {
		searchType = SortOrder.BY_NUMBER;
		numberRow.setVisibility(View.VISIBLE);
		stationRow.setVisibility(View.GONE);
	}

	void showStationMode() {
		// BY_STEND is the start-and-end-stop search.
		searchType = SortOrder.BY_STEND;
		numberRow.setVisibility(View.GONE);
		stationRow.setVisibility(View.VISIBLE);
	}

	/** 0 checks the number mode, 1 the station mode. */
	void chkRoute(int mode) {
		(mode == 0 ? numberButton : stationButton).setChecked(true);
	}

	void setQueryVisible(boolean visible) {
		queryPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Sends the title and the rows shown, the toolbar row left out. */
	void share() {
		StringBuilder text = new StringBuilder(getTitle());
		// Starts at 1 to skip the toolbar row at position 0. BusRecord rows are formatted with
		// formatItemText(…, 0) and trimmed; any other item is appended through its toString.
		for (int i = 1; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			text.append('\n').append(item instanceof BusRecord
					? BusAdapter.formatItemText((BusRecord) item, 0).trim() : item);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, getTitle());
		send.putExtra(Intent.EXTRA_TEXT, text.toString());
		// The screen title serves as the subject, the first line of the text and the chooser's
		// title.
		startActivity(Intent.createChooser(send, getTitle()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// This is the only item, which is why onOptionsItemSelected opens the about screen without
		// checking which item was picked.
		menu.add("关于");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		startActivity(new Intent(this, AboutActivity.class));
		return true;
	}
}
