/*
 * Runnable that hides the indeterminate progress indicator and then shows the retry dialog,
 * passing 1 if built with visible true, else 0.
 */
package com.elmetra.uv.sensor;

class ProgressUpdater implements Runnable {
	final MainScreen screen;
	private final boolean visible;

	ProgressUpdater(MainScreen screen, boolean visible) {
		this.screen = screen;
		this.visible = visible;
	}

	public void run() {
		screen.setProgressBarIndeterminateVisibility(false);
		screen.showRetryDialog(visible ? 1 : 0);
	}
}
