/*
 * Checks the two picture screens, the subway map and the holiday calendar, which the main screen
 * opens as ZoomImageView activities. Each test clicks the opening control, builds the started
 * activity from its intent and reads the image matrix: first the fit to the 320-pixel width, then
 * how one-finger drags translate and two-finger spreads scale it.
 */
package com.garbefen.bus;

import static com.garbefen.bus.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

	private static float[] matrix(ZoomImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values;
	}

	/** A touch event with a pointer at each pair of coordinates. */
	private static MotionEvent touch(int action, float... xy) {
		// One pointer per pair of values; an odd last value is dropped by the halving.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < properties.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their indexes, so pointer 1 is the one added by the POINTER_DOWN
			// below.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Both times are 0 and precision is 1; the remaining zeros leave meta state, buttons,
		// device, edges, source and flags unset.
		return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void subwayButtonOpensTheFittedMapThatADragMovesAndAPinchScales() throws Exception {
		BaseBusMainActivity main = startMain();
		main.subwayButton.performClick();
		assertTrue(main.stationButton.isChecked());
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(ViewSubwayMap.class.getName(), opened.getComponent().getClassName());
		ZoomImageView image = Robolectric.buildActivity(ViewSubwayMap.class, opened).setup().get().imageView;
		// the 96x64 map fits the 320 pixels of the screen's width
		assertEquals(320f / 96, matrix(image)[Matrix.MSCALE_X], 0.001);

		float[] before = matrix(image);
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 50));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 50));
		// The drag from 10,10 to 40,50 moves the translation by exactly 30 and 40.
		assertEquals(before[Matrix.MTRANS_X] + 30, matrix(image)[Matrix.MTRANS_X], 0.001);
		assertEquals(before[Matrix.MTRANS_Y] + 40, matrix(image)[Matrix.MTRANS_Y], 0.001);

		before = matrix(image);
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger goes down at 200,100 with its index, 1, packed into the action.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		float[] after = matrix(image);
		// The fingers' gap grows from 100 to 200, so the scale doubles.
		assertEquals(2 * before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.001);
		// scaled about the fingers' midpoint, 150,100, which stays in place
		assertEquals(150 - 2 * (150 - before[Matrix.MTRANS_X]), after[Matrix.MTRANS_X], 0.01);
	}

	@Test
	public void calendarCheckOpensTheFittedHolidayCalendarAndSetsThePreciseToggle() throws Exception {
		BaseBusMainActivity main = startMain();
		main.calendarCheck.performClick();
		// The check box stays unchecked after the click, and preciseToggle ends up checked.
		assertFalse(main.calendarCheck.isChecked());
		assertTrue(main.preciseToggle.isChecked());
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(ViewCalendar.class.getName(), opened.getComponent().getClassName());
		ZoomImageView image = Robolectric.buildActivity(ViewCalendar.class, opened).setup().get().imageView;
		// the 64x96 calendar fits the 320 pixels of the screen's width
		assertEquals(5, matrix(image)[Matrix.MSCALE_X], 0.001);
		// The drawable keeps its 64-pixel width; fitting happens only in the matrix.
		assertEquals(64, image.getDrawable().getIntrinsicWidth());
	}
}
