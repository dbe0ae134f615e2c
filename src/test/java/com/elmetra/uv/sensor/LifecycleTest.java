/*
 * Robolectric tests of MainScreen across its lifecycle. A device without the sensor extension
 * closes with a toast. A shown result and a running measurement both survive recreate(). Pausing
 * stops the spin and the vibration, and after destroy the licence checker no longer answers.
 * Readings come from the SsensorManager stub, through measure() or setUvIndex.
 */
package com.elmetra.uv.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.samsung.android.sdk.sensorextension.SsensorExtension;
import com.samsung.android.sdk.sensorextension.SsensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest extends ScreenTestBase {

	@Test
	public void deviceWithoutSensorExtensionSaysSoAndCloses() {
		SsensorExtension.deviceSupported = false;
		start();
		assertEquals(screen.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shownResultComesBackAfterRotation() {
		start();
		measure(6.04f);
		controller.recreate();
		settle();
		// 6.04 is shown with one decimal, as 6.0, which is in the High band.
		assertEquals("6.0", MainScreen.uvIndexText.getText().toString());
		assertEquals("High", MainScreen.uvLevelText.getText().toString());
		assertEquals(View.VISIBLE, MainScreen.resultLayout.getVisibility());
	}

	@Test
	public void runningMeasurementRestartsSpinAndVibrationAfterRotation() {
		start();
		MainScreen.measureButton.performClick();
		controller.recreate();
		settle();
		assertNotNull(MainScreen.sunImage.getAnimation());
		// before any result the sun keeps the picture that the page gives it
		assertNotNull(MainScreen.sunImage.getDrawable());
		assertTrue(vibrating());
		assertFalse(MainScreen.measureButton.isClickable());
		// The listener waiting in the stub manager is static, so the request made before
		// recreate() is still answered and its result is shown.
		SsensorManager.setUvIndex(3.5f);
		settle();
		assertEquals("Moderate", MainScreen.uvLevelText.getText().toString());
	}

	@Test
	public void pauseStopsSpinAndVibrationAndDestroyReleasesChecker() {
		start();
		MainScreen.measureButton.performClick();
		controller.pause();
		assertNull(MainScreen.sunImage.getAnimation());
		assertFalse(vibrating());

		controller.stop().destroy();
		// The key is removed so that any answer would write it again, because the first refusal
		// stores a time, as it does at start.
		prefs().edit().remove("firstDontAllowTime").commit();
		screen.checkLicense();
		settle();
		// a released checker answers no more checks
		assertFalse(prefs().contains("firstDontAllowTime"));
	}
}
