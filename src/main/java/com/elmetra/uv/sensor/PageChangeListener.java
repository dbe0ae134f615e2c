package com.elmetra.uv.sensor;

import android.app.ActionBar;
import android.support.v4.view.ed;

class PageChangeListener extends ed {
	private final ActionBar actionBar;
	final MainScreen screen;

	PageChangeListener(MainScreen screen, ActionBar actionBar) {
		this.screen = screen;
		this.actionBar = actionBar;
	}

	/**
	 * Keeps the action bar tab in step with the page now shown at this position.
	 */
	@Override
	public void a(int position) {
		actionBar.setSelectedNavigationItem(position);
	}
}
