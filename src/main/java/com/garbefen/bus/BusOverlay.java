/*
 * Marks items on the bus map. A tap shows a dialog whose text is the item's title and whose single
 * button is labelled with the item's snippet and only closes the dialog.
 */
package com.garbefen.bus;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

class BusOverlay extends ItemizedOverlay {

	final BMapViewActivity mapActivity;

	public BusOverlay(BMapViewActivity mapActivity, Drawable defaultMarker,
			MapView mapview) {
		super(defaultMarker, mapview);
		this.mapActivity = mapActivity;
	}

	// 处理点击事件
	@Override
	protected boolean onTap(int i) {
		OverlayItem item = getItem(i);
		AlertDialog.Builder builder = new AlertDialog.Builder(mapActivity);
		builder.setMessage(item.getTitle()).setNeutralButton(item.getSnippet(),
				new OverlayDismissClickListener(this)).create().show();
		// Returning true tells the overlay the tap was handled.
		return true;
	}
}
