/*
 * Dialog click handler built with the main screen; every click is ignored, and neither the dialog
 * nor the button index is read.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;

//////////////////////////////////////////////////////////////////////
// No-op OnClickListener
//////////////////////////////////////////////////////////////////////
class NoOpScreenDialogListener implements DialogInterface.OnClickListener {
	final MainScreen screen;

	NoOpScreenDialogListener(MainScreen screen) {
		this.screen = screen;
	}

	public void onClick(final DialogInterface dialog, int which) {
	}
}
