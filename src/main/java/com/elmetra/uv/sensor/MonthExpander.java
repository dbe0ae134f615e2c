/*
 * Toggles one month's section of the history list when its header is clicked. Collapsing hides the
 * content and discards its rows. Expanding reads the month file line by line: it builds an entry
 * row per line and a date header per run of same-day lines, and attaches an EntryLongClickListener
 * to each row. Every view is inserted at index 0, so the file's last line ends up on top. Context,
 * inflater and container come from the owning HistoryMonthsTask.
 */
package com.elmetra.uv.sensor;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.GregorianCalendar;

final class MonthExpander implements OnClickListener {
	private final LinearLayout monthLayout;
	private final String fileName;
	private final int year;
	private final int month;
	final HistoryMonthsTask owner;

	MonthExpander(HistoryMonthsTask owner, LinearLayout monthLayout,
			String fileName, int year, int month) {
		this.owner = owner;
		this.monthLayout = monthLayout;
		this.fileName = fileName;
		this.year = year;
		this.month = month;
	}

	@Override
	public void onClick(View v) {
		LinearLayout history_day = (LinearLayout) monthLayout
				.findViewById(R.id.monthContent);
		// Any state other than GONE counts as open. Closing drops the rows, so the next opening
		// re-reads the file and shows new entries.
		if (history_day.getVisibility() != View.GONE) {
			final ImageView arrow = (ImageView) monthLayout
					.findViewById(R.id.imageViewHistoryArrow);
			arrow.setImageResource(R.drawable.history_up_arrow);
			history_day.setVisibility(View.GONE);
			history_day.removeAllViews();
		} else {
			// Expand
			final ImageView arrow = (ImageView) monthLayout
					.findViewById(R.id.imageViewHistoryArrow);
			arrow.setImageResource(R.drawable.history_down_arrow);
			BufferedReader reader = null;
			try {
				File history = new File(owner.context.getDir("history",
						Context.MODE_PRIVATE), fileName);
				FileInputStream inputStream = new FileInputStream(history);
				reader = new BufferedReader(
						new InputStreamReader(inputStream));
				String line;
				// -1 means no line has been read yet, so no day header is added before the first
				// entry.
				int lastDay = -1;
				while ((line = reader.readLine()) != null) {
					// Each line must hold five underscore-separated fields in the order
					// LogEntryTask writes them. Level, day, hour and minute must be integers, or
					// the parse throws a runtime exception.
					String pieces[] = line.split("_");
					String uvIndex = pieces[0];
					int level = Integer.parseInt(pieces[1]);
					int day = Integer.parseInt(pieces[2]);
					int hour = Integer.parseInt(pieces[3]);
					int minuteInt = Integer.parseInt(pieces[4]);
					
					// A change of day closes the previous day's run: its header goes in at index
					// 0, above that day's rows, before the new day's first row. For days 3, 3, 5
					// the result, top to bottom, is header 5, row 5, header 3, the second row 3,
					// the first row 3. A day's lines must be consecutive, or that day gets one
					// header per run.
					if (day != lastDay
							&& lastDay != -1) {
						TextView dayName = (TextView) owner.inflater
								.inflate(R.layout.day_text_view, owner.container,
										false);
						// month is zero-based, taken from the file name, and goes to
						// GregorianCalendar unchanged.
						Calendar dayDate = new GregorianCalendar(
								year, month, lastDay);
						dayName.setText(DateUtils.formatDateTime(owner.context,
								dayDate.getTimeInMillis(),
								DateUtils.FORMAT_NUMERIC_DATE
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_SHOW_WEEKDAY));
						history_day.addView(dayName, 0);

					}
					RelativeLayout entryLayout = (RelativeLayout) owner.inflater.inflate(
							R.layout.value_layout, owner.container, false);
					ImageView level_icon = (ImageView) entryLayout
							.findViewById(R.id.imageViewHistorySun);
					// level is 1-based, so level 1 selects levelImageResources[0].
					level_icon.setImageResource(MainScreen.levelImageResources[level - 1]);
					TextView index_view = (TextView) entryLayout
							.findViewById(R.id.uvIndexHistoryTextView);
					index_view.setText(uvIndex);
					TextView level_view = (TextView) entryLayout
							.findViewById(R.id.uvRiskHistoryTextView);
					level_view.setText(MainScreen.levelNames[level - 1]);
					TextView time_view = (TextView) entryLayout
							.findViewById(R.id.timeTextView);
					// Only hour and minute are set. The date part is today's but is not shown.
					Calendar moment = new GregorianCalendar();
					moment.set(Calendar.HOUR_OF_DAY, hour);
					moment.set(Calendar.MINUTE, minuteInt);
					time_view.setText(DateUtils.formatDateTime(owner.context,
							moment.getTimeInMillis(),
							DateUtils.FORMAT_SHOW_TIME));
					history_day.addView(entryLayout, 0);
					// The line as read, without its newline, is handed on together with the file
					// name so the dialog's delete step can locate the entry.
					entryLayout.setOnLongClickListener(new EntryLongClickListener(this, year, month,
							day, hour, minuteInt, uvIndex, level, history_day,
							entryLayout, line, fileName));
					lastDay = day;
				}
				// Header for the last day read
				if (lastDay != -1) {
					TextView dayName = (TextView) owner.inflater
							.inflate(R.layout.day_text_view, owner.container,
									false);
					Calendar dayDate = new GregorianCalendar(
							year, month, lastDay);
					dayName.setText(DateUtils.formatDateTime(owner.context,
							dayDate.getTimeInMillis(),
							DateUtils.FORMAT_NUMERIC_DATE
									| DateUtils.FORMAT_SHOW_DATE
									| DateUtils.FORMAT_SHOW_WEEKDAY));
					history_day.addView(dayName, 0);
				}
				// The section is made visible only after all rows are built.
				history_day.setVisibility(View.VISIBLE);
			} catch (IOException e) {
				// A failed read leaves the month closed, without the rows read so far.
				arrow.setImageResource(R.drawable.history_up_arrow);
				history_day.removeAllViews();
			} finally {
				if (reader != null) {
					try {
						// Closing the reader also closes the stream reader and file stream under
						// it.
						reader.close();
					} catch (IOException e) {
					}
				}
			}
		}

	}
}
