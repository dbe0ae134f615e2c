/*
 * Shared Robolectric fixture for the screen tests. Before each test it sends AsyncTasks to a
 * paused executor and resets the static state of the sensor SDK stub and of MainScreen. start()
 * then runs MainScreen through its lifecycle, and settle() drains both queues. Helpers drive a
 * measurement, pick menu items, read the vibrator, and read and write the month files in the app's
 * history folder.
 */
package com.elmetra.uv.sensor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;

import com.samsung.android.sdk.sensorextension.SsensorExtension;
import com.samsung.android.sdk.sensorextension.SsensorManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts MainScreen as the app does, with the AsyncTasks run when the test settles. */
abstract class ScreenTestBase {
	PausedExecutorService background;
	ActivityController<MainScreen> controller;
	MainScreen screen;

	@Before
	public void newDevice() {
		background = new PausedExecutorService();
		// Background work then waits in this executor until settle() runs it, so the tests control
		// when it happens.
		ShadowPausedAsyncTask.overrideExecutor(background);
		// The field is static, so a test that switched it off would otherwise leave it off for the
		// next test.
		SsensorExtension.deviceSupported = true;
		// a new process starts without a sensor manager
		MainScreen.sensorManager = null;
	}

	MainScreen start() {
		controller = Robolectric.buildActivity(MainScreen.class).setup();
		screen = controller.get();
		settle();
		return screen;
	}

	/** Runs the background tasks and the main looper until both are idle. */
	void settle() {
		// A looper pass can queue background tasks, and a task can post results back, so both
		// repeat until a call to runAll runs nothing.
		do {
			shadowOf(getMainLooper()).idle();
		} while (background.runAll() > 0);
	}

	void measure(float index) {
		// Pressing first leaves a listener waiting in the stub manager; setUvIndex then hands it
		// the reading, which settle() delivers.
		MainScreen.measureButton.performClick();
		SsensorManager.setUvIndex(index);
		settle();
	}

	/** Picks the item from the options menu that the screen inflates. */
	AlertDialog choose(int itemId) {
		Menu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertTrue(screen.onOptionsItemSelected(menu.findItem(itemId)));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	boolean vibrating() {
		return shadowOf((Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static File monthFile(String name) {
		return new File(RuntimeEnvironment.getApplication().getDir("history", 0), name);
	}

	static String currentMonthName() {
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so June becomes _05; HistoryTest shows 2025_05 listed as
		// June 2025.
		return String.format("%d_%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH));
	}

	static void writeMonth(String name, String lines) throws IOException {
		try (FileWriter writer = new FileWriter(monthFile(name))) {
			writer.write(lines);
		}
	}

	static String readMonth(String name) throws IOException {
		return new String(Files.readAllBytes(monthFile(name).toPath()));
	}
}
