/*
 * Opens the extracted file read-only from the app's database directory and answers every query
 * with plain SQL. Every line search goes through query, which reads the line columns into
 * BusRecord objects ordered by name length and then name. For each record, loadStops runs a second
 * query for that line's stops. While db is null every read method returns an empty result, so
 * callers need no open check.
 */
package com.garbefen.bus;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

/**
 * The bus database that DatabaseInitThread extracts from the app's raw resource: a table of lines
 * and a table of each line's stops in order, by direction.
 */
public class BusDatabase {
	static final String FILE_NAME = "busdb.jet";
	final Context context;
	SQLiteDatabase db;

	public BusDatabase(Context context) {
		this.context = context;
	}

	/** Leaves db null when the file is missing or unreadable, so that the lists offer a reload. */
	public void open() {
		try {
			db = SQLiteDatabase.openDatabase(context.getDatabasePath(FILE_NAME).getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			Log.e("BusDatabase", "cannot open the bus database", e);
			db = null;
		}
	}

	public void close() {
		if (db != null) {
			db.close();
			db = null;
		}
	}

	boolean hasStops() {
		// queryNumEntries counts the rows of stop, so a file that opened but has an empty stop
		// table still counts as not loaded.
		return db != null && DatabaseUtils.queryNumEntries(db, "stop") > 0;
	}

	ArrayList<String> loadStationNames() {
		ArrayList<String> names = new ArrayList<String>();
		if (db == null) {
			return names;
		}
		Cursor c = db.rawQuery("SELECT DISTINCT name FROM stop ORDER BY name", null);
		while (c.moveToNext()) {
			names.add(c.getString(0));
		}
		c.close();
		return names;
	}

	/** Lines whose name starts with the number; the one named exactly so is highlighted. */
	public ArrayList<BusRecord> queryByNumber(String number) {
		// A prefix match: "1" finds "1", "10" and "123", and only "1" gets highlighted.
		ArrayList<BusRecord> records = query("name LIKE ?", number + "%");
		for (BusRecord record : records) {
			record.highlighted = record.busName.equals(number);
		}
		return records;
	}

	/** Lines that pass both stops, matching the start of a stop's name, or anywhere in it when not precise. */
	public ArrayList<BusRecord> queryByStations(String start, String end) {
		// For start "Park", the precise mode gives the pattern "Park%" and the not-precise mode
		// gives "%Park%".
		String any = BaseBusMainActivity.notPrecise ? "%" : "";
		// Each stop is tested in its own subquery, so the two stops may lie in any direction and
		// in either order.
		return query("id IN (SELECT line_id FROM stop WHERE name LIKE ?)"
				+ " AND id IN (SELECT line_id FROM stop WHERE name LIKE ?)",
				any + start + "%", any + end + "%");
	}

	public ArrayList<BusRecord> queryByName(String name) {
		return query("name = ?", name);
	}

	private ArrayList<BusRecord> query(String where, String... args) {
		ArrayList<BusRecord> records = new ArrayList<BusRecord>();
		if (db == null) {
			return records;
		}
		// Ordering by length(name) first puts "2" before "10", which plain text order would
		// reverse.
		Cursor c = db.rawQuery("SELECT id, name, summary, detail, remark, number, direction, hours, fare"
				+ " FROM line WHERE " + where + " ORDER BY length(name), name", args);
		while (c.moveToNext()) {
			BusRecord r = new BusRecord();
			r.id = c.getInt(0);
			r.busName = c.getString(1);
			r.summary = c.getString(2);
			r.detail = c.getString(3);
			r.remark = c.getString(4);
			r.lineNumber = c.getString(5);
			r.direction = c.getString(6);
			r.operatingHours = c.getString(7);
			r.fareInfo = c.getString(8);
			// One stop query per line, run while the line cursor is still open.
			loadStops(r);
			records.add(r);
		}
		c.close();
		return records;
	}

	private void loadStops(BusRecord r) {
		Cursor c = db.rawQuery("SELECT direction, name, lat, lon FROM stop WHERE line_id = ?"
				+ " ORDER BY direction, seq", new String[] { String.valueOf(r.id) });
		while (c.moveToNext()) {
			String name = c.getString(1);
			// Direction 0 fills outboundStops, 1 fills inboundStops and any other value fills
			// extraStops. ORDER BY direction, seq keeps each list in stop order.
			int direction = c.getInt(0);
			(direction == 0 ? r.outboundStops : direction == 1 ? r.inboundStops : r.extraStops).add(name);
			// A stop without a latitude is still listed by name but left off the map; lat and lon
			// are read as integers.
			if (!c.isNull(2)) {
				r.locations.add(new BusStop(c.getInt(2), c.getInt(3), name));
			}
		}
		c.close();
		// A line gets a map only if at least one of its stops had coordinates.
		r.hasMap = !r.locations.isEmpty();
	}
}
