/*
 * Builds one header per month file in the history directory, newest first, and adds each to
 * MainScreen.contentLayout. All of this work runs in onPreExecute on the UI thread, and the
 * background step does nothing. Each header gets a MonthExpander that shares this task's context,
 * inflater and container. If the current month's header was built, onPostExecute clicks it
 * silently so that month opens expanded.
 */
package com.elmetra.uv.sensor;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

class HistoryMonthsTask extends AsyncTask<Void, Void, Void> {

	Context context;
	LayoutInflater inflater;
	ViewGroup container;
	private boolean hasCurrentMonth = false;
	private TextView selectedView;

	public HistoryMonthsTask(Context context, LayoutInflater inflater,
			ViewGroup container) {
		super();
		this.context = context;
		this.inflater = inflater;
		this.container = container;
	}

	// Views may only be added on the UI thread, so the rows are built before the background step.
	@Override
	protected void onPreExecute() {
		try {
			File history = context.getDir("history", Context.MODE_PRIVATE);
			Calendar today = Calendar.getInstance();
			int currentMonth = today.get(Calendar.MONTH);
			int currentYear = today.get(Calendar.YEAR);
			String monthString = String.valueOf(currentMonth);
			// Pads to two digits so file names sort by month as text. Month 2 becomes "02", which
			// sorts before "10".
			if (currentMonth < 10) {
				monthString = "0" + monthString;
			}
			File currentMonthFile = new File(history, currentYear + "_"
					+ monthString);
			// An empty file is created for the current month so its header appears even before any
			// reading is logged. A failed create is ignored.
			if (!currentMonthFile.exists()) {
				try {
					currentMonthFile.createNewFile();
				} catch (IOException e) {
				}
			}
			// list() gives names in no fixed order. Sorting by year and then padded month, then
			// walking from the end, puts the newest month first. A null listing throws, and that
			// is caught below.
			String monthFiles[] = history.list();
			final int nMonths = monthFiles.length;
			Arrays.sort(monthFiles);
			for (int i = nMonths - 1; i >= 0; i--) {
				String yearMonth = monthFiles[i];
				String ymPieces[] = yearMonth.split("_");
				// Each name must be "year_month" with numeric parts. Any other name throws, ends
				// the loop and leaves the headers added so far.
				int year = Integer.parseInt(ymPieces[0]);
				int month = Integer.parseInt(ymPieces[1]);
				LinearLayout layout = (LinearLayout) inflater.inflate(
						R.layout.month_layout, container, false);
				TextView monthName = (TextView) layout
						.findViewById(R.id.monthTextView);
				Calendar firstOfMonth = new GregorianCalendar(year, month, 1);
				monthName.setText(DateUtils.formatDateTime(context,
						firstOfMonth.getTimeInMillis(),
						DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY));
				MainScreen.contentLayout.addView(layout);
				monthName.setOnClickListener(new MonthExpander(this, layout, yearMonth, year,
        				month));
				if (month == currentMonth && year == currentYear) {
					selectedView = monthName;
					hasCurrentMonth = true;
				}
			}
		} catch (RuntimeException e) {
			// A runtime failure stops the build and cancels the auto-expand. Headers already added
			// stay on screen.
			hasCurrentMonth = false;
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (hasCurrentMonth) {
			// Sound effects are switched off so the programmatic click makes no click sound, and
			// are restored right after.
			selectedView.setSoundEffectsEnabled(false);
			selectedView.performClick();
			selectedView.setSoundEffectsEnabled(true);
		}
	}

}
