/*
 * Turns a long horizontal fling on the main screen into a route switch. A left-to-right fling
 * calls chkRoute(1) and a right-to-left fling calls chkRoute(0).
 */
package com.garbefen.bus;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

	final BaseBusMainActivity activity;

	FlingGestureListener(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 != null && e2 != null) {
			// x is the start minus the end, so a negative x means the finger moved right.
			float x = e1.getX() - e2.getX();
			float y = e1.getY() - e2.getY();
			int width = activity.getWindowManager()
					.getDefaultDisplay().getWidth();
			// A fling must cover more than 30% of the screen width with under 150 px of vertical
			// drift; on a 1080 px wide display that is more than 324 px across.
			int distance = (int) (width * 0.3);
			if (x < 0) {
				if (Math.abs(x) > distance) {
					if (Math.abs(y) < 150)
						activity.chkRoute(1);
				}
			} else {
				if (Math.abs(x) > distance) {
					if (Math.abs(y) < 150)
						activity.chkRoute(0);
				}
			}
		} else {
			return false;
		}

		// true is returned whenever both events exist, even when the fling was too short to
		// switch.
		return true;
	}

}
