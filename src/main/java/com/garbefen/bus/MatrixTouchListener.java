/*
 * Pans and pinch-zooms a ZoomImageView by editing its matrix from touch events, and treats a
 * near-stationary touch as a click. Each move starts again from savedMatrix, so it replaces the
 * previous step's change instead of adding to it.
 */
package com.garbefen.bus;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class MatrixTouchListener implements View.OnTouchListener {

	final ZoomImageView imageView;

	MatrixTouchListener(ZoomImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final TouchPointers pointers = TouchPointers.of(event);
		// mode: 0 = none, 1 = drag, 2 = zoom
		switch (pointers.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// The matrix and touch point are saved so each move can be applied as a total offset
			// from this starting state.
			imageView.savedMatrix.set(imageView.matrix);
			imageView.start.set(pointers.getX(), pointers.getY());
			Log.d("Touch", "mode=DRAG");
			imageView.mode = 1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			imageView.oldDist = imageView.spacing(pointers);
			Log.d("Touch", "oldDist=" + imageView.oldDist);
			// A spacing of 10 or less does not start zooming, which keeps oldDist from being tiny
			// and the scale below from blowing up.
			if (imageView.oldDist > 10f) {
				imageView.savedMatrix.set(imageView.matrix);
				imageView.midPoint(imageView.mid, pointers);
				imageView.mode = 2;
				Log.d("Touch", "mode=ZOOM");
			}
			break;
		case MotionEvent.ACTION_UP:
			int xDiffUP = (int) Math.abs(pointers.getX() - imageView.start.x);
			int yDiffUP = (int) Math.abs(pointers.getY() - imageView.start.y);
			// Movement under 8 px on both axes counts as a tap; for example, a touch that drifts 5
			// px right and 3 px down calls performClick.
			if (xDiffUP < 8 && yDiffUP < 8) {
				imageView.performClick();
			}
			// falls through to reset the mode
		case MotionEvent.ACTION_POINTER_UP:
			imageView.mode = 0;
			Log.d("Touch", "mode=NONE");
			break;
		case MotionEvent.ACTION_MOVE:
			if (imageView.mode == 1) {
				// Resetting to savedMatrix first keeps the shift relative to the gesture start; a
				// finger 40 px right of start shifts the image exactly 40 px, not a sum over
				// moves.
				imageView.matrix.set(imageView.savedMatrix);
				imageView.matrix.postTranslate(pointers.getX()
						- imageView.start.x, pointers.getY() - imageView.start.y);
			} else if (imageView.mode == 2) {
				float newDist = imageView.spacing(pointers);
				Log.d("Touch", "newDist=" + newDist);
				if (newDist > 10f) {
					imageView.matrix.set(imageView.savedMatrix);
					// The scale is the current spacing over the spacing when the second finger
					// went down, applied about the saved midpoint; for example, 150 over 100 gives
					// 1.5.
					float tScale = (newDist / imageView.oldDist);
					imageView.matrix.postScale(tScale, tScale, imageView.mid.x,
							imageView.mid.y);
				}
			}
			break;
		default:
			break;
		}

		// The matrix is applied on every event, and true is returned so this view keeps receiving
		// the rest of the gesture.
		imageView.setImageMatrix(imageView.matrix);
		return true;
	}

}
