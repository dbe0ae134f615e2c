/*
 * Starts a UV measurement when the measure button is tapped. It clears the previous result from
 * the shared MainScreen views, asks for one trigger reading, and starts the sun animation and
 * vibration; UvSensorListener receives the reading.
 */
package com.elmetra.uv.sensor;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class MeasureClickListener implements View.OnClickListener {
	final SectionFragment fragment;
	private final Context context;

	MeasureClickListener(SectionFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	public void onClick(View v) {
		MainScreen.setButtonBusy(true);
		MainScreen.uvIndex = -2;
		MainScreen.uvIndexText.setText("");
		MainScreen.uvLevelText.setText("");
		MainScreen.indicatorImage.setVisibility(View.INVISIBLE);
		MainScreen.resultLayout.setVisibility(View.INVISIBLE);
		MainScreen.sensorManager.requestTriggerSensor(MainScreen.uvSensorListener, MainScreen.uvSensor);
		Animation sunAnim = AnimationUtils.loadAnimation(context, R.anim.sun_animation);
		MainScreen.sunImage.startAnimation(sunAnim);
		// Repeat index 0 makes the vibration pattern loop from its start until it is cancelled.
		MainScreen.vibrator.vibrate(MainScreen.vibrationPattern, 0);
	}
}
