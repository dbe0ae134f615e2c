/*
 * Robolectric tests of the history page. Month files written before start() become month rows
 * below the current month's row, newest first. Tapping a month name fills its day list, and
 * tapping it again empties the list. Each log line shows as an entry under a header for its day. A
 * long press on an entry opens a details dialog: its positive button deletes exactly one line from
 * the file, and its negative button leaves the file as it is.
 */
package com.elmetra.uv.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends ScreenTestBase {
	/**
	 * Log lines read value_level_day_hour_minute. The last line is 8.1 at level 4 (Very high) on
	 * the 7th at 14:05, which the tests see as June 7, 2025 and a time starting 2:05. File 2025_05
	 * is June because the month counts from 0. Three lines fall on day 3 and one on day 7, and two
	 * lines are identical.
	 */
	private static final String MAY = "1.5_1_3_9_15\n4.2_2_3_12_30\n4.2_2_3_12_30\n8.1_4_7_14_5\n";

	private static LinearLayout row(int index) {
		return (LinearLayout) MainScreen.contentLayout.getChildAt(index);
	}

	private static TextView monthName(int index) {
		return (TextView) row(index).findViewById(R.id.monthTextView);
	}

	private static LinearLayout days(int index) {
		return (LinearLayout) row(index).findViewById(R.id.monthContent);
	}

	/** Day headers as "day", entries as "value level", top to bottom. */
	private static String shown(LinearLayout days) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < days.getChildCount(); i++) {
			View child = days.getChildAt(i);
			if (child instanceof RelativeLayout) {
				text.append(((TextView) child.findViewById(R.id.uvIndexHistoryTextView)).getText()).append(' ')
						.append(((TextView) child.findViewById(R.id.uvRiskHistoryTextView)).getText());
			} else {
				text.append("day");
			}
			text.append('|');
		}
		return text.toString();
	}

	private AlertDialog longPress(LinearLayout days, int index) {
		days.getChildAt(index).performLongClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void listsMonthsNewestFirstAndExpandsAndCollapses() throws Exception {
		writeMonth("2025_05", MAY);
		writeMonth("2024_11", "");
		start();
		// Row 0 is the current month, made at start, then come 2025_05 and 2024_11; the empty
		// 2024_11 file still gets a row.
		assertEquals(3, MainScreen.contentLayout.getChildCount());
		assertTrue(monthFile(currentMonthName()).exists());
		assertEquals("June 2025", monthName(1).getText().toString());
		assertEquals("December 2024", monthName(2).getText().toString());
		assertEquals(View.VISIBLE, days(0).getVisibility());
		assertEquals(View.GONE, days(1).getVisibility());

		monthName(1).performClick();
		assertEquals(View.VISIBLE, days(1).getVisibility());
		// Two day headers plus four entries.
		assertEquals(6, days(1).getChildCount());
		monthName(1).performClick();
		assertEquals(View.GONE, days(1).getVisibility());
		// Collapsing removes the day views rather than only hiding them.
		assertEquals(0, days(1).getChildCount());
	}

	@Test
	public void daysAndEntriesShowNewestFirst() throws Exception {
		writeMonth("2025_05", MAY);
		start();
		monthName(1).performClick();
		assertEquals("day|8.1 Very high|day|4.2 Moderate|4.2 Moderate|1.5 Low|", shown(days(1)));
		// Child 1 is the 8.1 entry, right below the header for day 7.
		RelativeLayout entry = (RelativeLayout) days(1).getChildAt(1);
		assertEquals(R.drawable.sun_history_red, shadowOf(((ImageView) entry
				.findViewById(R.id.imageViewHistorySun)).getDrawable()).getCreatedFromResId());
		assertTrue(((TextView) entry.findViewById(R.id.timeTextView)).getText().toString().startsWith("2:05"));
	}

	@Test
	public void longPressShowsDetailsAndDeleteRemovesEntry() throws Exception {
		writeMonth("2025_05", MAY);
		start();
		monthName(1).performClick();
		AlertDialog details = longPress(days(1), 1);
		String message = shadowOf(details).getMessage().toString();
		assertTrue(message, message.contains("8.1") && message.contains("Very high")
				&& message.contains("June 7, 2025") && message.contains("2:05"));

		details.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		assertEquals(MAY, readMonth("2025_05"));
		assertEquals(6, days(1).getChildCount());

		longPress(days(1), 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("1.5_1_3_9_15\n4.2_2_3_12_30\n4.2_2_3_12_30\n", readMonth("2025_05"));
		// the day's last entry takes its header with it
		assertEquals("day|4.2 Moderate|4.2 Moderate|1.5 Low|", shown(days(1)));
	}

	@Test
	public void deleteDropsOneOfIdenticalLinesAndKeepsHeaderOfDayWithEntriesLeft() throws Exception {
		writeMonth("2025_05", MAY);
		start();
		monthName(1).performClick();
		// Child 3 is the first of the two shown 4.2 entries; removing it leaves one 4.2 line, so
		// the header for day 3 stays.
		longPress(days(1), 3).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("1.5_1_3_9_15\n4.2_2_3_12_30\n8.1_4_7_14_5\n", readMonth("2025_05"));
		assertEquals("day|8.1 Very high|day|4.2 Moderate|1.5 Low|", shown(days(1)));
	}
}
