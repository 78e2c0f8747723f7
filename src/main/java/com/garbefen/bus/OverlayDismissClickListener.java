/*
 * Button handler for the map item dialog; it closes the dialog and does nothing else.
 */
package com.garbefen.bus;

import android.content.DialogInterface;

class OverlayDismissClickListener implements DialogInterface.OnClickListener {

	final BusOverlay overlay;

	OverlayDismissClickListener(BusOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
