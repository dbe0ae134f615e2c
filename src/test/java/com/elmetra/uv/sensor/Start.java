/*
 * A command-line driver, run as a test, that starts MainScreen in Robolectric and prints what it
 * shows, steered by system properties. It works in a fixed order: copy the history files, start,
 * print the tabs and page, take each reading and print the level dialog after the last one, open a
 * month and optionally delete from it, print the history, and finally open a menu dialog. It
 * asserts nothing and writes everything to standard out.
 */
package com.elmetra.uv.sensor;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in Robolectric and prints what the screen shows:
 * mvn -q test -Dtest=Start [-Dhistory=DIR] [-Duv=2.1,7.4] [-Dopen=N [-Ddelete=M]]
 * [-Dmenu=instructions|log_data|sensor_info|references]. history copies the month files of DIR into
 * the app first; each UV index presses Measure and the stand-in sensor reads it; open taps month
 * row N; delete long-presses row M of that month and presses Delete; menu picks that menu item.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends ScreenTestBase {
	private static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}

	/**
	 * Prints every month row and the days of the months that are open; day headers are TextViews,
	 * and entries print their value, level and time.
	 */
	private static void printHistory() {
		System.out.println("history:");
		for (int i = 0; i < MainScreen.contentLayout.getChildCount(); i++) {
			View month = MainScreen.contentLayout.getChildAt(i);
			System.out.println("  " + i + " " + text(month, R.id.monthTextView));
			ViewGroup days = (ViewGroup) month.findViewById(R.id.monthContent);
			for (int j = 0; days.getVisibility() == View.VISIBLE && j < days.getChildCount(); j++) {
				View row = days.getChildAt(j);
				System.out.println("    " + j + (row instanceof TextView ? " " + ((TextView) row).getText()
						: "   " + text(row, R.id.uvIndexHistoryTextView) + "  "
								+ text(row, R.id.uvRiskHistoryTextView) + "  " + text(row, R.id.timeTextView)));
			}
		}
	}

	/**
	 * Prints the latest dialog: its custom TextView if it has one (as the references dialog does),
	 * otherwise its message, then any list items, with the checked one marked (x).
	 */
	private static void printDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		System.out.println("dialog: " + shadow.getTitle());
		if (shadow.getView() != null) {
			System.out.println(((TextView) shadow.getView()).getText());
		} else if (shadow.getMessage() != null) {
			System.out.println(shadow.getMessage());
		}
		ListView list = dialog.getListView();
		for (int i = 0; list != null && i < list.getCount(); i++) {
			System.out.println((list.getCheckedItemPosition() == i ? "(x) " : "( ) ") + list.getAdapter().getItem(i));
		}
	}

	@Test
	public void run() throws Exception {
		String history = System.getProperty("history");
		// Copying before start() lets the screen list these months when it is created.
		File[] monthFiles = history == null ? new File[0] : new File(history).listFiles();
		for (File month : monthFiles) {
			Files.copy(month.toPath(), monthFile(month.getName()).toPath());
		}
		start();
		ActionBar bar = screen.getActionBar();
		for (int i = 0; i < bar.getTabCount(); i++) {
			System.out.println("tab: " + bar.getTabAt(i).getText()
					+ (bar.getSelectedNavigationIndex() == i ? " (selected)" : ""));
		}
		System.out.println("page: " + screen.viewPager.getCurrentItem());
		System.out.println("button: " + MainScreen.measureButton.getText());
		String uv = System.getProperty("uv", "");
		// An empty or absent uv takes no readings and opens no level dialog.
		for (String index : uv.isEmpty() ? new String[0] : uv.split(",")) {
			measure(Float.parseFloat(index));
			System.out.println("UV index: " + MainScreen.uvIndexText.getText() + "  level: "
					+ MainScreen.uvLevelText.getText());
		}
		if (!uv.isEmpty()) {
			MainScreen.resultLayout.performClick();
			printDialog();
		}
		String open = System.getProperty("open");
		if (open != null) {
			// Rows count from 0, with the current month's row first.
			View month = MainScreen.contentLayout.getChildAt(Integer.parseInt(open));
			month.findViewById(R.id.monthTextView).performClick();
			String delete = System.getProperty("delete");
			if (delete != null) {
				ViewGroup days = (ViewGroup) month.findViewById(R.id.monthContent);
				// M counts day headers as well as entries, newest first; the positive button is
				// Delete.
				days.getChildAt(Integer.parseInt(delete)).performLongClick();
				printDialog();
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				settle();
			}
		}
		printHistory();
		String menu = System.getProperty("menu");
		if (menu != null) {
			// The name is looked up as an id resource, so instructions maps to R.id.instructions.
			choose(screen.getResources().getIdentifier(menu, "id", screen.getPackageName()));
			printDialog();
		}
	}
}
