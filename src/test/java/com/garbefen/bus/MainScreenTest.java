/*
 * Drives the main screen as a user would: each test starts it through Screens.startMain, fills its
 * fields, clicks controls found by their exact text and, where a query runs, waits before checking
 * the list adapter, the title and the saved settings. In these tests row 0 of the list is a
 * toolbar with controls such as 分享 and 返回, so results start at position 1. The helpers keep one
 * order: set the text, click, then wait until progressDialog is null again.
 */
package com.garbefen.bus;

import static com.garbefen.bus.Screens.find;
import static com.garbefen.bus.Screens.row;
import static com.garbefen.bus.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static void search(BaseBusMainActivity activity, View control) throws Exception {
		control.performClick();
		awaitResults(activity);
	}

	/**
	 * Waits on progressDialog rather than on the adapter, so it serves results of any kind; if the
	 * dialog never clears, Screens.idleUntil fails with timed out after about 1000 rounds.
	 */
	private static void awaitResults(final BaseBusMainActivity activity) throws Exception {
		Screens.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.progressDialog == null;
			}
		});
	}

	/**
	 * Scoped to numberRow because stationRow holds a 查询 control too; find returns null if the row
	 * lacks it, and the click then throws.
	 */
	private static void searchNumber(BaseBusMainActivity activity, String number) throws Exception {
		activity.numberEdit.setText(number);
		search(activity, find(activity.numberRow, "查询"));
	}

	/**
	 * Down, move and up 20 ms apart at y 200, the move at the midpoint; 50 to 280 is a 230-pixel
	 * swipe to the right, 280 to 50 the same to the left.
	 */
	private static void fling(BaseBusMainActivity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void firstStartExtractsTheDatabaseAndALaterStartOpensIt() throws Exception {
		// a folder in the database file's place makes the extraction fail: it is not taken as done
		File db = RuntimeEnvironment.getApplication().getDatabasePath("busdb.jet");
		assertTrue(db.mkdirs());
		// startMain still completes when extraction fails, and db_version stays unset.
		assertNull(startMain().getSettings().getString("db_version", null));
		// File.delete removes only an empty folder, so this also proves nothing was written into
		// it.
		assertTrue(db.delete());

		BaseBusMainActivity first = startMain();
		assertTrue(first.isDataLoaded());
		assertEquals("20140320", first.getSettings().getString("db_version", null));
		assertTrue(first.stations.contains("爱国大厦"));
		// One autocomplete entry per loaded stop name.
		assertEquals(first.stations.size(), first.startEdit.getAdapter().getCount());
		// A known timestamp: if the later start extracted the file again, writing it would change
		// lastModified.
		assertTrue(db.setLastModified(1000000));

		BaseBusMainActivity later = startMain();
		assertTrue(later.isDataLoaded());
		assertEquals(1000000, db.lastModified());
	}

	@Test
	public void searchByNumberListsTheLinesStartingWithItAndMarksTheExactOne() throws Exception {
		BaseBusMainActivity activity = startMain();
		activity.numberEdit.setText("10");
		activity.numberEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		awaitResults(activity);

		assertEquals("深圳公交 - 10", activity.getTitle());
		// Toolbar plus the two lines whose numbers start with 10; the exact match 10 is bold and
		// 101 is not.
		assertEquals(3, activity.adapter.getCount());
		assertEquals(Typeface.DEFAULT_BOLD, find(row(activity, 1), "10").getTypeface());
		assertFalse(Typeface.DEFAULT_BOLD.equals(find(row(activity, 2), "101").getTypeface()));
		// The last number searched is kept in settings under number.
		assertEquals("10", activity.getSettings().getString("number", null));
	}

	@Test
	public void aSingleMatchShowsItsStopsByDirection() throws Exception {
		BaseBusMainActivity activity = startMain();
		searchNumber(activity, "12");

		StationListAdapter stops = (StationListAdapter) activity.adapter;
		assertEquals("12路 布吉⇄田贝 06:10-22:00 票价2.5元", stops.getItem(1));
		assertEquals(" ** 布吉 -- 田贝 ** ", stops.getItem(2));
		assertEquals("3 爱国大厦", stops.getItem(5));
		assertEquals(" ** 田贝 -- 布吉 ** ", stops.getItem(8));
		assertEquals(" ** 布吉 -- 银湖 ** ", stops.getItem(14));
		// 17 = toolbar, line header, three run headings, 5 outbound stops, 5 return stops and 2 on
		// the 银湖 run, with the headings at 2, 8 and 14.
		assertEquals(17, stops.getCount());
		assertNotNull(find(row(activity, 0), "地图"));
	}

	@Test
	public void anEmptyFieldQueriesNothingAndLeavesTheToolbar() throws Exception {
		BaseBusMainActivity activity = startMain();
		searchNumber(activity, " ");
		// A blank number counts as empty: only the toolbar row stays.
		assertEquals(1, activity.adapter.getCount());
		assertNotNull(find(row(activity, 0), "分享"));
	}

	@Test
	public void searchByStopsMatchesNameStartsOrAnywhereAndReverseSwapsThem() throws Exception {
		BaseBusMainActivity activity = startMain();
		activity.stationButton.performClick();
		activity.startEdit.setText("大厦");
		activity.endEdit.setText("花园");
		search(activity, find(activity.stationRow, "查询"));
		assertEquals(1, activity.adapter.getCount());

		activity.preciseToggle.performClick();
		search(activity, find(activity.stationRow, "查询"));
		assertEquals("深圳公交 - 大厦,花园", activity.getTitle());
		assertEquals("12", ((BusRecord) activity.adapter.getItem(1)).getBusName());
		assertEquals("101", ((BusRecord) activity.adapter.getItem(2)).getBusName());
		assertEquals(3, activity.adapter.getCount());

		find(activity.stationRow, "⇅ 对调").performClick();
		assertEquals("花园", activity.startEdit.getText().toString());
		assertEquals("大厦", activity.endEdit.getText().toString());
		// A fresh start shows the toggle checked, so its state outlives the activity.
		assertTrue(startMain().preciseToggle.isChecked());
	}

	@Test
	public void openingALineShowsItsStopsAndBackMarksItInTheList() throws Exception {
		BaseBusMainActivity activity = startMain();
		searchNumber(activity, "1");
		// Toolbar plus four lines starting with 1.
		assertEquals(5, activity.adapter.getCount());
		search(activity, find(row(activity, 1), "10"));
		assertTrue(activity.adapter instanceof StationListAdapter);

		// Back restores the line list with the opened line, 10, in bold and no 返回 control in the
		// toolbar.
		find(row(activity, 0), "返回").performClick();
		assertTrue(activity.adapter instanceof BusAdapter);
		assertEquals(Typeface.DEFAULT_BOLD, find(row(activity, 1), "东门-香蜜湖\n全程5站").getTypeface());
		assertNull(find(row(activity, 0), "返回"));

		search(activity, find(row(activity, 2), "布吉-田贝\n全程5站\n高峰加开支线"));
		assertEquals("12路 布吉⇄田贝 06:10-22:00 票价2.5元", activity.adapter.getItem(1));
	}

	@Test
	public void modeButtonsAndFlingsSwitchTheQueryRowAndRestoreTheSavedList() throws Exception {
		BaseBusMainActivity activity = startMain();
		searchNumber(activity, "1");
		// The line list for 1 is kept before searching 101; switching to the stop mode must put
		// this same adapter object back on the list view.
		BaseListAdapter lines = activity.adapter;
		searchNumber(activity, "101");

		fling(activity, 50, 280);
		assertTrue(activity.stationButton.isChecked());
		assertEquals(SortOrder.BY_STEND, activity.searchType);
		assertEquals(View.GONE, activity.numberRow.getVisibility());
		assertEquals(View.VISIBLE, activity.stationRow.getVisibility());
		assertSame(lines, activity.listView.getAdapter());

		fling(activity, 280, 50);
		assertTrue(activity.numberButton.isChecked());
		assertEquals(View.VISIBLE, activity.numberRow.getVisibility());
		assertEquals(SortOrder.BY_NUMBER, activity.searchType);
	}

	@Test
	public void toolbarHidesTheQuerySharesTheRowsAndReloadsTheData() throws Exception {
		final BaseBusMainActivity activity = startMain();
		searchNumber(activity, "10");
		// The toolbar control's text flips between 隐藏查询条件 and 显示查询条件, so each click finds it by
		// its new text.
		find(row(activity, 0), "隐藏查询条件").performClick();
		assertEquals(View.GONE, activity.queryPanel.getVisibility());
		find(row(activity, 0), "显示查询条件").performClick();
		assertEquals(View.VISIBLE, activity.queryPanel.getVisibility());

		find(row(activity, 0), "分享").performClick();
		// Share starts a chooser wrapping an intent whose EXTRA_TEXT holds the title and the
		// listed lines; only that text is checked.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("深圳公交 - 10\n10  东门-香蜜湖  全程5站\n101  火车站-罗湖口岸  全程7站\n空调车",
				send.getStringExtra(Intent.EXTRA_TEXT));

		assertNull(find(row(activity, 0), AppResources.reloadText));
		activity.database.close();
		// The toolbar offers reload only after the database is reopened without its file; the
		// click below would throw if find returned null.
		assertTrue(activity.getDatabasePath("busdb.jet").delete());
		activity.database.open();
		find(row(activity, 0), AppResources.reloadText).performClick();
		// Reload is awaited through isDataLoaded, not progressDialog.
		Screens.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isDataLoaded();
			}
		});
		assertNull(find(row(activity, 0), AppResources.reloadText));
	}
}
