/*
 * Robolectric tests of the four options-menu items. Each item is chosen through
 * ScreenTestBase.choose, which inflates the screen's menu, selects the item and returns the dialog
 * it opened. The tests check the dialogs' text, the logging choice kept in the "log" preference,
 * and the tappable reference links.
 */
package com.elmetra.uv.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends ScreenTestBase {

	@Test
	public void instructionsShowsInstructionsText() {
		start();
		ShadowAlertDialog dialog = shadowOf(choose(R.id.instructions));
		assertEquals("Instructions", dialog.getTitle().toString());
		// The three instruction strings are joined by blank lines.
		assertEquals(screen.getString(R.string.instructions_1) + "\n\n" + screen.getString(R.string.instructions_2)
				+ "\n\n" + screen.getString(R.string.instructions_3), dialog.getMessage().toString());
	}

	@Test
	public void logDataStoresChoiceAndPreselectsIt() {
		start();
		AlertDialog dialog = choose(R.id.log_data);
		// With no "log" value stored, item 0 is checked; picking item 1 (Off) stores 1 and closes
		// the dialog.
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		assertEquals("Off", dialog.getListView().getAdapter().getItem(1).toString());
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1, prefs().getInt("log", 0));
		assertFalse(dialog.isShowing());
		assertEquals(1, choose(R.id.log_data).getListView().getCheckedItemPosition());
	}

	@Test
	public void sensorInfoShowsStandInSensor() {
		start();
		String message = shadowOf(choose(R.id.sensor_info)).getMessage().toString();
		// The message is built from the sensor's own getters, so it follows whatever the stub
		// Ssensor reports; the power value is followed by " mA".
		assertEquals("Name: " + MainScreen.uvSensor.getName() + "\nVendor: " + MainScreen.uvSensor.getVendor()
				+ "\nMaximum range: " + MainScreen.uvSensor.getMaxRange() + "\nPower: "
				+ MainScreen.uvSensor.getPower() + " mA\nVersion: " + MainScreen.uvSensor.getVersion(), message);
	}

	@Test
	public void referencesShowTappableLinks() {
		start();
		TextView text = (TextView) shadowOf(choose(R.id.references)).getView();
		assertTrue(text.getText().toString().startsWith(screen.getString(R.string.references_1) + "\n"
				+ screen.getString(R.string.references_1_link)));
		// There are three URL spans, and LinkMovementMethod makes them respond to taps.
		URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		assertEquals(3, links.length);
		assertEquals(screen.getString(R.string.references_3_link), links[2].getURL());
		assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
	}
}
