/*
 * Builds the view for one pager page from the section number stored in its arguments: 1 gives the
 * history list, filled by HistoryMonthsTask, and 2 gives the UV measurement page. Found views and
 * sizes go into static MainScreen fields that the click and sensor listeners read later, so page 2
 * must be created before those handlers run.
 */
package com.elmetra.uv.sensor;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SectionFragment extends Fragment {

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static SectionFragment newInstance(int sectionNumber) {
		// Arguments are used so the section number survives the framework recreating the fragment.
		SectionFragment fragment = new SectionFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stays null for any section number other than 1 or 2.
		View view = null;
		Bundle arguments = getArguments();
		switch (arguments.getInt(ARG_SECTION_NUMBER)) {
		case 1: {
			view = inflater.inflate(R.layout.fragment_history, container, false);
			MainScreen.contentLayout = (LinearLayout) view.findViewById(R.id.historyLayout);

			Context context = view.getContext();
			new HistoryMonthsTask(context, inflater, container).execute();
			break;
		}
		case 2: {
			view = inflater.inflate(R.layout.fragment_uv_index, container, false);
			MainScreen.sunImage = (ImageView) view.findViewById(R.id.imageViewSun);
			MainScreen.indicatorImage = (ImageView) view.findViewById(R.id.imageViewDownArrow);
			MainScreen.levelIcon = (ImageView) view.findViewById(R.id.imageViewPrecautions);
			MainScreen.uvIndexText = (TextView) view.findViewById(R.id.uvIndexTextView);
			MainScreen.uvLevelText = (TextView) view.findViewById(R.id.uvRiskTextView);
			// Calculate indicator image position dimensions
			MainScreen.indicatorWidthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					MainScreen.indicatorWidth, MainScreen.displayMetrics);
			MainScreen.indicatorHeightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					MainScreen.indicatorHeight, MainScreen.displayMetrics);
			MainScreen.indicatorParams = new FrameLayout.LayoutParams(MainScreen.indicatorWidthPixels, MainScreen.indicatorHeightPixels);
			MainScreen.measureButton = (Button) view.findViewById(R.id.buttonMeasure);
			Context context = MainScreen.measureButton.getContext();
			MainScreen.resultLayout = (LinearLayout) view.findViewById(R.id.layoutPrecautions);
			MainScreen.resultLayout.setOnClickListener(new OpenInfoClickListener(this, context));

			// The measure button is wired last, after the views MeasureClickListener clears are
			// stored.
			MainScreen.measureButton.setOnClickListener(new MeasureClickListener(this, context));
			break;
		}
		}
		return view;
	}

}
