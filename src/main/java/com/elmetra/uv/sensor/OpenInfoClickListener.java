/*
 * Opens the UV information dialog when the result area is tapped, using the context captured at
 * construction rather than the clicked view.
 */
package com.elmetra.uv.sensor;

import android.content.Context;
import android.view.View;

class OpenInfoClickListener implements View.OnClickListener {
	final SectionFragment fragment;
	private final Context context;

	OpenInfoClickListener(SectionFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	public void onClick(View v) {
		MainScreen.showUvInfoDialog(context);
	}
}
