/*
 * Robolectric tests of the UV index page: the tabs and the pager, a measurement from button press
 * to shown reading, the five level bands and their pictures, the indicator's place on the scale,
 * logging to the month file, and the level dialog. Each measurement presses Measure, gives the
 * stub sensor an index and settles, so the reading arrives on the main looper like a sensor
 * trigger.
 */
package com.elmetra.uv.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.sdk.sensorextension.SsensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest extends ScreenTestBase {

	private static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startsOnUvIndexPageWithBothTabsAndChecksLicense() {
		start();
		ActionBar bar = screen.getActionBar();
		assertEquals(2, bar.getTabCount());
		assertEquals("HISTORY", bar.getTabAt(0).getText());
		assertEquals("UV INDEX", bar.getTabAt(1).getText());
		assertEquals(1, bar.getSelectedNavigationIndex());
		assertEquals(1, screen.viewPager.getCurrentItem());
		assertEquals("Measure", MainScreen.measureButton.getText().toString());
		// Start runs a licence check, and the first refusal stores the time it came, so the stored
		// value is positive.
		assertTrue(prefs().getLong("firstDontAllowTime", -1) > 0);
	}

	@Test
	public void tabsAndPagerStayInStep() {
		start();
		ActionBar bar = screen.getActionBar();
		// Selecting a tab moves the pager, and moving the pager selects the tab.
		bar.selectTab(bar.getTabAt(0));
		assertEquals(0, screen.viewPager.getCurrentItem());
		screen.viewPager.setCurrentItem(1);
		assertEquals(1, bar.getSelectedNavigationIndex());
	}

	@Test
	public void measureShowsReadingWithItsLevel() {
		start();
		MainScreen.measureButton.performClick();
		// While the measurement waits, the button is dimmed to 20% alpha and can't be pressed.
		assertEquals(0.2f, MainScreen.measureButton.getAlpha(), 0.001f);
		assertFalse(MainScreen.measureButton.isClickable());
		assertNotNull(MainScreen.sunImage.getAnimation());
		assertTrue(vibrating());

		SsensorManager.setUvIndex(6.04f);
		settle();
		assertEquals("6.0", MainScreen.uvIndexText.getText().toString());
		assertEquals("High", MainScreen.uvLevelText.getText().toString());
		assertEquals(R.drawable.sun_orange, imageOf(MainScreen.sunImage));
		assertEquals(R.drawable.precautions_orange, imageOf(MainScreen.levelIcon));
		// The indicator offset is index × 225 / 13 + 0.3 dp: 6.04 × 225 / 13 = 104.54, plus 0.3
		// gives 104.84 dp, which is converted to pixels and cut to an int.
		int expected = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				6.04f * 225 / 13.0f + 0.3f, screen.getResources().getDisplayMetrics());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) MainScreen.indicatorImage.getLayoutParams();
		assertEquals(expected, params.leftMargin);
		assertEquals(View.VISIBLE, MainScreen.indicatorImage.getVisibility());
		assertEquals(View.VISIBLE, MainScreen.resultLayout.getVisibility());
		assertEquals(1f, MainScreen.measureButton.getAlpha(), 0.001f);
		assertTrue(MainScreen.measureButton.isClickable());
		assertNull(MainScreen.sunImage.getAnimation());
		assertFalse(vibrating());
	}

	@Test
	public void levelBoundsSitAtPointNinetyFive() {
		start();
		// The pairs straddle each bound. 2.94, 5.94, 7.94 and 10.94 stay in the lower level, while
		// 2.96, 5.96, 7.96 and 10.96 move up, so the bounds match the one-decimal display (2.94
		// shows 2.9 and 2.96 shows 3.0). i / 2 + 1 gives levels 1 to 5 for the five pairs.
		float[] indexes = { 0f, 2.94f, 2.96f, 5.94f, 5.96f, 7.94f, 7.96f, 10.94f, 10.96f, 14f };
		String[] levels = { "Low", "Low", "Moderate", "Moderate", "High", "High", "Very high",
				"Very high", "Extreme", "Extreme" };
		int[] suns = { R.drawable.sun_green, R.drawable.sun_green, R.drawable.sun_yellow,
				R.drawable.sun_yellow, R.drawable.sun_orange, R.drawable.sun_orange,
				R.drawable.sun_red, R.drawable.sun_red, R.drawable.sun_purple, R.drawable.sun_purple };
		for (int i = 0; i < indexes.length; i++) {
			measure(indexes[i]);
			assertEquals(levels[i], MainScreen.uvLevelText.getText().toString());
			assertEquals(suns[i], imageOf(MainScreen.sunImage));
			assertEquals(i / 2 + 1, MainScreen.uvLevel);
		}
		// 14 is past the end of the scale: the indicator stops at its end
		int end = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 225,
				screen.getResources().getDisplayMetrics());
		assertEquals(end, ((FrameLayout.LayoutParams) MainScreen.indicatorImage.getLayoutParams()).leftMargin);
	}

	@Test
	public void readingIsLoggedToMonthFileAndShownInOpenMonth() throws Exception {
		start();
		measure(6.04f);
		measure(1.2f);
		String[] lines = readMonth(currentMonthName()).split("\n");
		assertEquals(2, lines.length);
		// The fields are the value with one decimal, the level number (3 is High, 1 is Low), then
		// the day, hour and minute.
		assertTrue(lines[0], lines[0].matches("6\\.0_3_\\d+_\\d+_\\d+"));
		assertTrue(lines[1], lines[1].matches("1\\.2_1_\\d+_\\d+_\\d+"));
		LinearLayout month = (LinearLayout) ((LinearLayout) MainScreen.contentLayout.getChildAt(0))
				.findViewById(R.id.monthContent);
		// one day header above the two entries, newest first
		assertEquals(3, month.getChildCount());
	}

	@Test
	public void loggingOffWritesNothing() throws Exception {
		prefs().edit().putInt("log", 1).commit();
		start();
		measure(4f);
		// The current month's file exists, because it is made at start, but it stays empty.
		assertEquals("", readMonth(currentMonthName()));
	}

	@Test
	public void tappingResultShowsLevelRangeAndAdvice() {
		start();
		measure(6.04f);
		MainScreen.resultLayout.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("High risk (6.0)", shadow.getTitle().toString());
		String message = shadow.getMessage().toString();
		// 6 - 7.9 is the High band as the display shows it, one decimal below the next band, which
		// starts at 8.
		assertTrue(message, message.startsWith("High risk " + screen.getString(R.string.from_unprotected)
				+ "\n(UV index 6 - 7.9)"));
		assertTrue(message, message.endsWith(screen.getString(R.string.precautions_high_4)));
	}
}
