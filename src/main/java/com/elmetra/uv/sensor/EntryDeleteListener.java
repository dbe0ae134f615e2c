/*
 * Handles the Delete button of the delete-record dialog. It removes the entry's row from the day
 * list at once, then passes the stored line and the month file name to a RemoveHistoryEntryTask,
 * together with the row's former position. The Context is reached through the chain
 * EntryLongClickListener, MonthExpander, HistoryMonthsTask.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

final class EntryDeleteListener implements OnClickListener {
	private final LinearLayout dayLayout;
	private final RelativeLayout entryLayout;
	private final String entryLine;
	private final String fileName;
	final EntryLongClickListener owner;

	EntryDeleteListener(EntryLongClickListener owner, LinearLayout dayLayout,
			RelativeLayout entryLayout, String entryLine, String fileName) {
		this.owner = owner;
		this.dayLayout = dayLayout;
		this.entryLayout = entryLayout;
		this.entryLine = entryLine;
		this.fileName = fileName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index must be read before removeView, because a removed row is no longer a child and
		// indexOfChild would return -1.
		int position = dayLayout.indexOfChild(entryLayout);
		dayLayout.removeView(entryLayout);
		RemoveHistoryEntryTask delete = new RemoveHistoryEntryTask(owner.owner.owner.context, 
				dayLayout, position);
		delete.execute(entryLine, fileName);
	}
}
