/*
 * Keeps the action bar's selected navigation tab in step with the pager: when a page is swiped
 * into view, the tab at the same index is selected.
 */
package com.elmetra.uv.sensor;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final ActionBar actionBar;
	final MainScreen screen;

	PageChangeListener(MainScreen screen, ActionBar actionBar) {
		this.screen = screen;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
	}
}
