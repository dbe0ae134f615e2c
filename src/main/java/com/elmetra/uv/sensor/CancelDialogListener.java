/*
 * Handles the Cancel button of the delete-record dialog. Its click does nothing, so the dialog
 * just closes and the entry is kept.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelDialogListener implements OnClickListener {
	final EntryLongClickListener owner;

	CancelDialogListener(EntryLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
