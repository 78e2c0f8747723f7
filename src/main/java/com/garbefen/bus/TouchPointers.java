/*
 * Wraps one MotionEvent. The action and the first pointer's coordinates come straight from the
 * event, and subclasses answer coordinates by index. of always returns a MotionTouchPointers.
 */
package com.garbefen.bus;

import android.view.MotionEvent;

/** The pointers of one touch event, read by pointer index. */
abstract class TouchPointers {
	final MotionEvent event;

	protected TouchPointers(MotionEvent event) {
		this.event = event;
	}

	static TouchPointers of(MotionEvent event) {
		return new MotionTouchPointers(event);
	}

	public int getAction() {
		return event.getAction();
	}

	public float getX() {
		return event.getX();
	}

	public float getY() {
		return event.getY();
	}

	public abstract float getX(int i);

	public abstract float getY(int i);
}
