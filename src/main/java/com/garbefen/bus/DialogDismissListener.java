/*
 * Dialog button handler that dismisses the dialog it is clicked in, whichever button was pressed.
 */
package com.garbefen.bus;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{
	final RouteOverlay overlay;
	DialogDismissListener(final RouteOverlay overlay){
		this.overlay=overlay;
	}
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
