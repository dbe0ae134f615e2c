/*
 * Saves the option picked in a choice dialog to shared preferences under "log", then dismisses the
 * dialog.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class LogChoiceListener implements DialogInterface.OnClickListener {
	private final SharedPreferences preferences;
	final MainScreen screen;

	LogChoiceListener(MainScreen screen, SharedPreferences preferences) {
		this.screen = screen;
		this.preferences = preferences;
	}

	public void onClick(final DialogInterface dialog, int which) {
		SharedPreferences.Editor edit = preferences.edit();
		// which is the index of the picked option and is stored as is.
		edit.putInt("log", which);
		edit.commit();
		dialog.dismiss();
	}
}
