package com.elmetra.uv.sensor;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.Locale;

public class SectionsPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
	final MainScreen screen;

	public SectionsPagerAdapter(MainScreen screen, FragmentManager fm) {
		super(fm);
		this.screen = screen;
	}

	/**
	 * Page 0 becomes section 1 and page 1 becomes section 2.
	 */
	@Override
	public Fragment getItem(int position) {
		// Instantiates the fragment for the given page,
		// with the page number as its lone argument.
		return SectionFragment.newInstance(position + 1);
	}

	@Override
	public int getCount() {
		// Show 2 total pages.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are upper-cased with the device locale, which changes letters such as the Turkish
		// dotted i.
		Locale l = Locale.getDefault();
		switch (position) {
		case 0:
			return screen.getString(R.string.title_section1).toUpperCase(l);
		case 1:
			return screen.getString(R.string.title_section2).toUpperCase(l);
		}
		// Any position past the two pages has no title.
		return null;
	}
}
