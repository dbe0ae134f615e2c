/*
 * Opens a confirmation dialog when a history entry row is long-pressed. It holds the entry's date,
 * time, UV index and level as given by MonthExpander, and formats them into the dialog message.
 * Delete is wired to an EntryDeleteListener and Cancel to a CancelDialogListener. The Context
 * comes from the MonthExpander's HistoryMonthsTask.
 */
package com.elmetra.uv.sensor;

import android.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

final class EntryLongClickListener implements OnLongClickListener {
	private final int year;
	private final int month;
	private final int day;
	private final int hour;
	private final int minute;
	private final String uvIndex;
	private final int level;
	private final LinearLayout dayLayout;
	private final RelativeLayout entryLayout;
	private final String entryLine;
	private final String fileName;
	final MonthExpander owner;

	EntryLongClickListener(
			MonthExpander owner, 
			int year,
			int month, int day, int hour, int minute,
			String uvIndex, int level, LinearLayout dayLayout,
			RelativeLayout entryLayout, String entryLine, String fileName) {
		this.owner = owner;
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.uvIndex = uvIndex;
		this.level = level;
		this.dayLayout = dayLayout;
		this.entryLayout = entryLayout;
		this.entryLine = entryLine;
		this.fileName = fileName;
	}

	@Override
	public boolean onLongClick(View v) {
		ContextThemeWrapper context_theme = new ContextThemeWrapper(owner.owner.context, android.R.style.Theme_Holo_Light);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				context_theme);
		// month is zero-based, as Calendar.MONTH is stored in the log file name, so it goes to
		// GregorianCalendar unchanged.
		Calendar dayDate = new GregorianCalendar(year, month, day);
		// Only hour and minute are set. The date part stays today's, which does not matter because
		// only the time is formatted.
		Calendar theTime = new GregorianCalendar();
		theTime.set(Calendar.HOUR_OF_DAY, hour);
		theTime.set(Calendar.MINUTE, minute);
		String dayString = DateUtils.formatDateTime(owner.owner.context,
			dayDate.getTimeInMillis(),
				DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_SHOW_YEAR);
		String timeString = DateUtils.formatDateTime(owner.owner.context,
				theTime.getTimeInMillis(),
				DateUtils.FORMAT_SHOW_TIME);
		builder.setTitle(owner.owner.context.getString(R.string.delete_record));
		// level is 1-based, so level 1 maps to levelNames[0]. A level of 0 or above the array
		// length throws.
		builder.setMessage(owner.owner.context.getString(R.string.dialog_uv_index) + "\n" + uvIndex + "\n\n" +
				owner.owner.context.getString(R.string.dialog_uv_category) + "\n" + MainScreen.levelNames[level - 1] + "\n\n" +
				owner.owner.context.getString(R.string.dialog_date) + "\n" + dayString + "\n\n" +
				owner.owner.context.getString(R.string.dialog_time) + "\n" + timeString);
		builder.setCancelable(true);
		builder.setPositiveButton(owner.owner.context.getString(R.string.delete), new EntryDeleteListener(this, dayLayout,
				entryLayout, entryLine, fileName));
		builder.setNegativeButton(owner.owner.context.getString(R.string.cancel), new CancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
	}
}
