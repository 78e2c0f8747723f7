/*
 * Helpers shared by the tests. The static block fixes the two server addresses before any screen
 * can start; startMain and idleUntil alternate draining Robolectric's main looper with 10 ms
 * sleeps until a condition on the activity's fields holds; row and find locate views by list
 * position and by exact text.
 */
package com.garbefen.bus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbefen.szbus.SZBusMainActivity;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Starts screens the way the app does and waits for their background work. */
class Screens {
	static {
		// unless set, both point at a port of this machine where nothing listens: no update, no ad type
		for (String server : new String[] { "busapp.updateServer", "busapp.adServer" }) {
			// Only filled in when absent, so a run can point them at a live server with -D.
			if (System.getProperty(server) == null) {
				System.setProperty(server, "http://127.0.0.1:1");
			}
		}
	}

	/** Starts the main screen and waits until its database is open and its stop names are loaded. */
	static BaseBusMainActivity startMain() throws Exception {
		final BaseBusMainActivity activity = Robolectric.buildActivity(SZBusMainActivity.class).setup().get();
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.stations != null && !activity.initializing;
			}
		});
		return activity;
	}

	/** Runs the main looper until the condition holds, while threads and tasks do their work. */
	static void idleUntil(Callable<Boolean> condition) throws Exception {
		// Up to 1000 rounds with 10 ms sleeps: about 10 seconds of sleeping before the timeout.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		assertTrue("timed out", false);
	}

	/** The row at a position of the list shown. */
	static View row(BaseBusMainActivity activity, int position) {
		// No convertView is passed, so the adapter has no row to reuse and must build one.
		return activity.adapter.getView(position, null, activity.listView);
	}

	/** The first view under root whose text is the given one, or null. */
	static TextView find(View root, String text) {
		// Whole-text match, newlines and leading spaces included; children are searched depth
		// first in order.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
