/*
 * Reads pointer coordinates by pointer index straight from the wrapped MotionEvent, for the
 * multi-touch code.
 */
package com.garbefen.bus;

import android.view.MotionEvent;

class MotionTouchPointers extends TouchPointers {
	protected MotionTouchPointers(MotionEvent motionEvent) {
		super(motionEvent);
	}

	@Override
	public float getX(int i) {
		return event.getX(i);
	}

	@Override
	public float getY(int i) {
		return event.getY(i);
	}
}
