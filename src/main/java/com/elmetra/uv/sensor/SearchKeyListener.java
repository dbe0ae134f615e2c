/*
 * Dialog key handler that consumes the first press of the search key, so the dialog does not act
 * on it; repeats and all other keys return false and pass on.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;
import android.view.KeyEvent;

//////////////////////////////////////////////////////////////////////
// Event listeners for Dialog
//////////////////////////////////////////////////////////////////////

class SearchKeyListener implements DialogInterface.OnKeyListener {
	final MainScreen screen;

	SearchKeyListener(MainScreen screen) {
		this.screen = screen;
	}

	public boolean onKey(final DialogInterface dialog, int keyCode,
			final KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH
				&& event.getRepeatCount() == 0;
	}
}
