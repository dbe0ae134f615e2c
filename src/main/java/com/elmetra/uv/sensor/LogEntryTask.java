/*
 * Appends one UV reading to the current month's history file in the background, then refreshes the
 * shown month if it is open. Logging happens only while the default shared preference "log" is 0,
 * including when it is unset. params[0] is the UV index text and params[1] the level. The line
 * written is index_level_day_hour_minute. onPostExecute looks at the first header in
 * MainScreen.contentLayout and, if it is the current month and expanded, clicks it twice so it
 * collapses and re-reads the file.
 */
package com.elmetra.uv.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

class LogEntryTask extends AsyncTask<String, Void, Void> {

	final MainScreen screen;

	LogEntryTask(MainScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	protected Void doInBackground(String... params) {
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(screen);
		if (sharedPrefs.getInt("log", 0) == 0) {
			String uvIndex = params[0];
			String uvLevel = params[1];
			Calendar today = Calendar.getInstance();
			int day = today.get(Calendar.DAY_OF_MONTH);
			int monthInt = today.get(Calendar.MONTH);
			String month = String.valueOf(monthInt);
			// Uses the same padding as HistoryMonthsTask, so both name the same file. Month 3
			// gives a name ending in "_03".
			if (monthInt < 10) {
				month = "0" + month;
			}
			int year = today.get(Calendar.YEAR);
			int hour = today.get(Calendar.HOUR_OF_DAY);
			int minute = today.get(Calendar.MINUTE);
			// Field order must match what MonthExpander parses. The level is read back as a 1-based
			// index there, so it must be a numeric string. The trailing newline keeps each appended
			// entry on its own line.
			String entryLine = uvIndex + "_" + uvLevel 
					+ "_" + day + "_" + hour + "_" + minute + "\n";
			File logFile = new File(screen.getDir("history",
					Context.MODE_PRIVATE), year + "_" + month);
			// A missing file is created and written with FileOutputStream. An existing one is
			// opened in append mode so earlier entries stay. Write errors are dropped silently,
			// and the entry is then lost.
			if (!logFile.exists()) {
				FileOutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(
							logFile);
					outputStream.write(entryLine.getBytes());
				} catch (IOException e) {
				} finally {
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
						}
					}
				}
			} else {
				BufferedWriter buffer = null;
				try {
					FileWriter fileWriter = new FileWriter(logFile, true);
					buffer = new BufferedWriter(
							fileWriter);
					buffer.write(entryLine);
				} catch (IOException e) {
				} finally {
					// Closing the buffer writes it out and closes the file writer under it.
					if (buffer != null) {
						try {
							buffer.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(screen);
		// The preference is read again so that nothing is refreshed when no entry was logged.
		if (sharedPrefs.getInt("log", 0) == 0) {
			// Headers are added newest first, so child 0 is the most recent month. It is null when
			// no header has been built yet.
			LinearLayout history_month = (LinearLayout) MainScreen.contentLayout
					.getChildAt(0);
			if (history_month != null) {
				RelativeLayout history_month_head = (RelativeLayout) history_month
						.getChildAt(0);
				TextView monthName = (TextView) history_month_head
						.getChildAt(0);
				Calendar nowMonth = Calendar.getInstance();
				Calendar firstOfMonth = new GregorianCalendar(
						nowMonth.get(Calendar.YEAR),
						nowMonth.get(Calendar.MONTH), 1);
				CharSequence nowText = DateUtils
						.formatDateTime(
								screen,
								firstOfMonth.getTimeInMillis(),
								DateUtils.FORMAT_SHOW_YEAR
										| DateUtils.FORMAT_NO_MONTH_DAY);
				// The match works because HistoryMonthsTask formats headers with the same flags
				// from the first day of the month.
				if (monthName.getText().equals(nowText)) {
					LinearLayout history_day = (LinearLayout) history_month
							.getChildAt(1);
					// Only an expanded month is refreshed. The first click collapses it and clears
					// it, and the second re-reads the file including the new line. A collapsed
					// month reads the file anyway when it is opened.
					if (history_day.getVisibility() != View.GONE) {
						monthName.setSoundEffectsEnabled(false);
						monthName.performClick();
						monthName.performClick();
						monthName.setSoundEffectsEnabled(true);
					}
				}
			}
		}
	}
}
