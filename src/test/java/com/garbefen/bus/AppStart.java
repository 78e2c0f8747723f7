/*
 * Builds the main screen through Screens.startMain, gives later background work half a second and
 * one looper drain, then prints the title, the query panel and every list row. print walks a view
 * tree depth first: each TextView prints its simple class name and text, and groups only pass
 * their children on.
 */
package com.garbefen.bus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: Robolectric is its host. Starts SZBusMainActivity, lets its start-up work
 * finish and prints what the main screen shows. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		BaseBusMainActivity activity = Screens.startMain();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + activity.getTitle());
		print(activity.queryPanel, "", false);
		System.out.println("== list");
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			print(Screens.row(activity, i), "  ", false);
		}
	}

	private static void print(View view, String indent, boolean hidden) {
		// Hidden is inherited: under a parent that is not VISIBLE, every TextView prints as
		// (hidden) even if it is VISIBLE itself.
		hidden |= view.getVisibility() != View.VISIBLE;
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText()
					+ (hidden ? " (hidden)" : ""));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent, hidden);
			}
		}
	}
}
