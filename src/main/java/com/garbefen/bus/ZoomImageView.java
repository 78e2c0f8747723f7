/*
 * Image view whose image is placed by a Matrix, with a touch listener attached for gestures.
 * Helpers give the distance and the midpoint between the first two touch pointers. fitBitmap
 * scales a bitmap to fit either a given area or the screen, then centres it.
 */
package com.garbefen.bus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
	Context context;
	Matrix matrix = new Matrix();
	/**
	 * A copy of the matrix; fitBitmap copies into it and back before each post-transform.
	 */
	Matrix savedMatrix = new Matrix();
	int mode = 0;
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;

	public ZoomImageView(Context context) {
		super(context);
		this.setClickable(true);
		this.context = context;
		// A one-pixel translation is the starting transform before any fitting.
		matrix.setTranslate(1f, 1f);
		this.setImageMatrix(matrix);
		this.setScaleType(ScaleType.MATRIX);
		this.setOnTouchListener(new MatrixTouchListener(this));
	}
	

	/**
	 * Needs at least two pointers; for example, pointers at (0,0) and (3,4) are 5 apart.
	 */
	final float spacing(TouchPointers pointers) {
		float x = pointers.getX(0) - pointers.getX(1);
		float y = pointers.getY(0) - pointers.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Writes the average of the first two pointers into point; for example, (0,0) and (4,2) give
	 * (2,1).
	 */
	final void midPoint(PointF point, TouchPointers pointers) {
		float x = pointers.getX(0) + pointers.getX(1);
		float y = pointers.getY(0) + pointers.getY(1);
		point.set(x / 2, y / 2);
	}
	
	public void fitBitmap(Bitmap bitmap,int screenWidth,int screenHeight){
		super.setImageBitmap(bitmap);
		int width=screenWidth;
		int height=screenHeight;
		// A zero width means no size was given, so the display size is used instead, with 20 dp
		// added to the height.
		if(screenWidth==0){
			WindowManager wm = (WindowManager) context
			.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			width=metrics.widthPixels;
			height=metrics.heightPixels+BaseActivity.dpToPx(20);
		}
		// use the smaller of the two ratios so the whole bitmap fits
		float scale;
		  // For example, a 200x100 bitmap in a 400x400 area gives a ratio of 4 by height and 2 by
		  // width, so the scale is 2.
		  if(((float)height/bitmap.getHeight())<((float)width/bitmap.getWidth())){
			  scale=(float)height/bitmap.getHeight();
		  }else{
			  scale=(float)width/bitmap.getWidth();
		  }
		  savedMatrix.set(matrix);
	      matrix.set(savedMatrix);
	      // The scale is applied about the mid point and is added on top of the existing
	      // transform.
	      matrix.postScale(scale,scale,mid.x,mid.y);
	      setImageMatrix(matrix);
	      
	      // The leftover space is halved below to centre the image: in the example the bitmap
	      // becomes 400x200, leaving y = 200, so the image moves down by 100.
	      float y=height-bitmap.getHeight()*(scale);
	      float x=width-bitmap.getWidth()*(scale);
	      
	      savedMatrix.set(matrix);
	      matrix.set(savedMatrix);
	      matrix.postTranslate(x/2,y/2);
	      setImageMatrix(matrix);
	}
}
