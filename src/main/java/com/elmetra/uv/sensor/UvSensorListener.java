/*
 * Handles a trigger reading from the Samsung sensor extension: stores the first value as the UV
 * index, updates the screen, and logs it in the background.
 */
package com.elmetra.uv.sensor;

import com.samsung.android.sdk.sensorextension.SsensorEvent;
import com.samsung.android.sdk.sensorextension.StriggerEventListener;

class UvSensorListener extends StriggerEventListener {
	final MainScreen screen;

	UvSensorListener(MainScreen screen) {
		this.screen = screen;
	}

	public void onTrigger(SsensorEvent event) {
		MainScreen.uvIndex = event.values[0];
		screen.showUvResult();

		// The index is formatted to one decimal in the default locale, e.g. 5.26 becomes 5.3.
		new LogEntryTask(screen).execute(String.format("%.1f", MainScreen.uvIndex),
				String.valueOf(MainScreen.uvLevel));
	}
}
