/*
 * Dialog button handler that closes the main screen by calling finish on it, whichever button was
 * pressed.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
	final MainScreen screen;

	FinishClickListener(MainScreen screen) {
		this.screen = screen;
	}

	public void onClick(final DialogInterface dialog, int which) {
		screen.finish();
	}
}
