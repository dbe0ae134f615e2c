/*
 * Deletes one history entry from a file in the app's private history directory on a background
 * thread. doInBackground copies every other line to a temp file and renames it over the original;
 * matchCount carries the outcome to onPostExecute, which runs on the UI thread.
 */
package com.elmetra.uv.sensor;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

class RemoveHistoryEntryTask extends AsyncTask<String, Void, Void> {
	private Context context;
	private String fileName;
	private LinearLayout layout;
	/**
	 * Number of lines whose third underscore field equals the removed entry's date, counting the
	 * removed line itself.
	 */
	private int matchCount = 0;
	private int position;

	public RemoveHistoryEntryTask(Context context, LinearLayout layout, int position) {
		this.context = context;
		this.layout = layout;
		this.position = position;
	}

	@Override
	protected Void doInBackground(String... params) {
		String log = params[0];
		this.fileName = params[1];
		// Entries are split on underscores and field 2 is the date; a line with fewer than three
		// fields throws outside the IOException catch.
		String date = log.split("_")[2];
		FileInputStream fileInput;
		File file;
		BufferedReader in = null;
		BufferedWriter fileWriter = null;
		try {
			File dir = context.getDir("history", Context.MODE_PRIVATE);
			file = new File(dir, fileName);
			fileInput = new FileInputStream(file);
			in = new BufferedReader(new InputStreamReader(fileInput));

			File tempFile = new File(dir, "temp");
			fileWriter = new BufferedWriter(new FileWriter(tempFile));
			String entry;
			boolean removed = false;
			while ((entry = in.readLine()) != null) {
				if (date.equals(entry.split("_")[2])){
					matchCount++;
				}
				// Only the first exact match is dropped, so duplicate entries lose just one copy.
				if (log.equals(entry) && !removed) {
					removed = true;
					continue;
				}
				fileWriter.write(entry + "\n");
			}
			fileWriter.close();
			in.close();
			tempFile.renameTo(file);
		} catch (IOException e) {
			// Nothing was deleted, so the date's header stays too.
			matchCount = 0;
		} finally {
			// Closing again is harmless; this closes what a failed step left open.
			try {
				if (in != null) {
					in.close();
				}
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException e) {
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// A count of 1 means no other entry shares the date, so the row just above the removed
		// entry goes too; two lines dated D1 give 2 and keep it.
		if (matchCount == 1){
			layout.removeViewAt(position - 1);
		}
	}
}
