/*
 * Dialog click handler that ignores every click, for buttons that need a listener but no action.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;

//////////////////////////////////////////////////////////////////////
// No-op OnClickListener
//////////////////////////////////////////////////////////////////////
class NoOpClickListener implements DialogInterface.OnClickListener {
	public void onClick(final DialogInterface dialog, int which) {
	}
}
