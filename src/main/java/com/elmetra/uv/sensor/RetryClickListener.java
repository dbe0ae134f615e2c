/*
 * Answers a button of the licence dialog: with allowRetry it asks MainScreen to check the licence
 * again, otherwise it opens the app's page in the store app and closes the screen.
 */
package com.elmetra.uv.sensor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RetryClickListener implements DialogInterface.OnClickListener {
	final MainScreen screen;
	private final boolean allowRetry;

	RetryClickListener(MainScreen screen, boolean allowRetry) {
		this.screen = screen;
		this.allowRetry = allowRetry;
	}

	/**
	 * Retry checks the license again. Otherwise the button is Buy: it opens the app's store page
	 * and closes the screen.
	 */
	public void onClick(final DialogInterface dialog, int which) {
		if (allowRetry) {
			screen.checkLicense();
		} else {
			screen.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + screen.getPackageName())));
			screen.finish();
		}
	}
}
