package com.elmetra.uv.sensor;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.a.a_2;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.sensorextension.Ssensor;
import com.samsung.android.sdk.sensorextension.SsensorExtension;
import com.samsung.android.sdk.sensorextension.SsensorManager;

public class MainScreen extends Activity implements ActionBar.TabListener {

	// public key for the license check (placeholder)
	private static final String publicKey = "YOUR_BASE64_PUBLIC_KEY";

	// GUI elements
	ViewPager viewPager;
	SectionsPagerAdapter pagerAdapter;
	static TextView uvIndexText, uvLevelText;
	static ImageView sunImage, indicatorImage, levelIcon;
	static Button measureButton;
	static LinearLayout resultLayout, contentLayout;

	// handler
	private Handler handler;

	// license checking
	private com.a.a.a.a.j licenseChecker;
	private com.a.a.a.a.n licenseCallback;

	// UV state
	static float uvIndex;
	static int uvLevel;
	static String[] levelNames;
	static int[] levelImageResources;
	/**
	 * Starts at once, vibrates 100 ms, then pauses 1000 ms. With repeat index 0 it loops until
	 * vibrator.cancel() is called.
	 */
	static long[] vibrationPattern = { 0, 100L, 1000L };
	static int indicatorWidth = 18, indicatorHeight = 9, trackWidth = 225,
			indicatorWidthPixels = 0, indicatorHeightPixels = 0;

	// system services and layout objects
	static Vibrator vibrator = null;
	static FrameLayout.LayoutParams indicatorParams = null;
	static DisplayMetrics displayMetrics = null;

	// sensor
	SsensorExtension sensorExtension;
	static SsensorManager sensorManager;
	static UvSensorListener uvSensorListener = null;
	static Ssensor uvSensor = null;

	// salt for the license obfuscator (placeholder, replace with 20 random bytes)
	private static final byte[] obfuscationSalt = new byte[] { 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0 };

	// displays the license dialog text and sets the listeners
	void showRetryDialog(int code) {
		// determine code and select correct alert message
		boolean alowRetry = false;
		// Only code 1 offers a retry button. Any other code offers the allow button instead; both
		// dialogs also have an exit button.
		if (code == 1) {
			alowRetry = true;
		}
		// set theme
		ContextThemeWrapper retryDialogTheme = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
		
		//create new dialog object
		AlertDialog.Builder retryDialog = new AlertDialog.Builder(retryDialogTheme);
		// Not cancelable, so the dialog can only be left through one of its buttons.
		retryDialog.setTitle(R.string.unlicensed_dialog_title)
				.setCancelable(false)
				.setOnKeyListener(new SearchKeyListener(this))
				.setMessage(alowRetry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
				.setPositiveButton(alowRetry ? R.string.retry_button : R.string.buy_button, new RetryClickListener(this, alowRetry))
				.setNegativeButton(R.string.quit_button, new FinishClickListener(this)).create();
		retryDialog.show();
	}

	// show the level, range and advice for the current UV index
	public static void showUvInfoDialog(Context context) {
		// set theme
		ContextThemeWrapper infoDialogTheme = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light);

		// prepare dialog
		AlertDialog.Builder infoDialogBuilder = new AlertDialog.Builder(infoDialogTheme);
		String levelName;
		String range;
		String advice;
		// raw numbers are string resource ids
		if (uvIndex < 2.95) {
			levelName = context.getString(R.string.uv_low);
			// String.format uses the default locale, so the upper bound may show a comma as the
			// decimal separator.
			range = "1 - " + String.format("%.1f", 2.9);
			advice = context.getString(2131165202)
					+ "\n\n"
					+ context.getString(2131165203)
					+ "\n\n"
					+ context.getString(2131165204);
		} else if (uvIndex < 5.95) {
			levelName = context.getString(R.string.uv_moderate);
			range = "3 - " + String.format("%.1f", 5.9);
			advice = context.getString(2131165205)
					+ "\n\n"
					+ context.getString(2131165206)
					+ "\n\n"
					+ context.getString(2131165207)
					+ "\n\n"
					+ context.getString(2131165208);
		} else if (uvIndex < 7.95) {
			levelName = context.getString(R.string.uv_high);
			range = "6 - " + String.format("%.1f", 7.9);
			advice = context.getString(2131165209)
					+ "\n\n"
					+ context.getString(2131165210)
					+ "\n\n"
					+ context.getString(2131165211)
					+ "\n\n"
					+ context.getString(2131165212);
		} else if (uvIndex < 10.95) {
			levelName = context.getString(R.string.uv_very_high);
			range = "8 - " + String.format("%.1f", 10.9);
			advice = context.getString(2131165213)
					+ "\n\n"
					+ context.getString(2131165214)
					+ "\n\n"
					+ context.getString(2131165215)
					+ "\n\n"
					+ context.getString(2131165216);
		} else {
			levelName = context.getString(R.string.uv_extreme);
			range = "11+";
			advice = context.getString(2131165217)
					+ "\n\n"
					+ context.getString(2131165218)
					+ "\n\n"
					+ context.getString(2131165219)
					+ "\n\n"
					+ context.getString(2131165220);
		}
		String levelTitle = levelName + " " + context.getString(2131165199);
		String message = levelTitle + " " + context.getString(2131165200)
				+ "\n(" + context.getString(2131165201) + " " + range + ")\n\n"
				+ advice;
		// The title shows the index to one decimal, matching the x.95 level bounds.
		infoDialogBuilder.setTitle(levelTitle + " ("
				+ String.format("%.1f", uvIndex) + ")");
		infoDialogBuilder.setMessage(message);
		infoDialogBuilder.setCancelable(true);
		infoDialogBuilder.setPositiveButton(context.getString(R.string.ok),
				new NoOpClickListener());
		infoDialogBuilder.create().show();
	}

	// return button to enabled or disabled state
	static void setButtonBusy(boolean busy) {
		if (busy) {
			measureButton.setAlpha(0.2f);
			measureButton.setClickable(false);
		} else {
			measureButton.setAlpha(1.0f);
			measureButton.setClickable(true);
		}
	}

	// update the button UI element from the background thread
	final void postButtonState(boolean state) {
		// The handler is created in onCreate on the UI thread, so the button change runs there
		// even when this is called from another thread.
		handler.post(new ProgressUpdater(this, state));
	}

	// display the results as a band on the screen width
	final void showUvResult() {
		// the value will vary from (0 - 13.0) so scale it to the
		// width of the slider

		// determine indicator position on slider in pixels depending on UV level
		// first determine percentage of indicator from beginning of slider to
		// total slider width
		// then calculate indicator pixels from this percentage
		float indicatorPosition = uvIndex * trackWidth / 13.0f;
		// add a small offset
		indicatorPosition = (float) (indicatorPosition + 0.3);
		// The position is capped at trackWidth, so an index of 13 or more (225.3 dp or beyond)
		// pins the indicator at the end of the track. Converting to pixels truncates, so 112.8 dp
		// at density 2.0 gives 225 px.
		int positionInPixels = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, indicatorPosition > trackWidth ? trackWidth
						: indicatorPosition, displayMetrics);
		// assign new parameters to indicator
		indicatorParams.setMargins(positionInPixels, 0, 0, 0);
		indicatorImage.setLayoutParams(indicatorParams);
		// determine level and update lump display
		// also store the uv level
		int imageSelection;
		// These bounds must match those in showUvInfoDialog. They sit at x.95 so the level agrees
		// with the one-decimal value shown: 2.94 displays as "2.9" and is low, while 2.96 displays
		// as "3.0" and is moderate.
		if (uvIndex < 2.95) {
			imageSelection = R.drawable.sun_green;
			sunImage.setImageResource(imageSelection);
			levelIcon.setImageResource(R.drawable.precautions_green);
			uvLevelText.setText(getString(R.string.uv_low));
			uvLevel = 1;
		} else if (uvIndex < 5.95) {
			imageSelection = R.drawable.sun_yellow;
			sunImage.setImageResource(imageSelection);
			levelIcon.setImageResource(R.drawable.precautions_yellow);
			uvLevelText.setText(getString(R.string.uv_moderate));
			uvLevel = 2;
		} else if (uvIndex < 7.95) {
			imageSelection = R.drawable.sun_orange;
			sunImage.setImageResource(imageSelection);
			levelIcon.setImageResource(R.drawable.precautions_orange);
			uvLevelText.setText(getString(R.string.uv_high));
			uvLevel = 3;
		} else if (uvIndex < 10.95) {
			imageSelection = R.drawable.sun_red;
			sunImage.setImageResource(imageSelection);
			levelIcon.setImageResource(R.drawable.precautions_red);
			uvLevelText.setText(getString(R.string.uv_very_high));
			uvLevel = 4;
		} else {
			imageSelection = R.drawable.sun_purple;
			sunImage.setImageResource(imageSelection);
			levelIcon.setImageResource(R.drawable.precautions_purple);
			uvLevelText.setText(getString(R.string.uv_extreme));
			uvLevel = 5;
		}
		// update the tag id so that new activities get correct icon
		sunImage.setTag(Integer.valueOf(imageSelection));
		// set the numerical value if the result
		uvIndexText.setText(String.format("%.1f", uvIndex));
		// make everything appear
		indicatorImage.setVisibility(View.VISIBLE);
		resultLayout.setVisibility(View.VISIBLE);
		sunImage.clearAnimation();
		vibrator.cancel();
		// Passing false restores full opacity and clickability, so a new measurement can start
		// once the result is shown.
		setButtonBusy(false);
	}

	// show sensor unavailable toast and close down activity
	private void showSensorUnavailable() {
		// show a brief toast describing problem then close activity
		String message = getString(R.string.device_not_supported);
		Toast sensorMessage = Toast.makeText(this, message, Toast.LENGTH_LONG);
		sensorMessage.setGravity(Gravity.CENTER, 0, 0);
		sensorMessage.show();
		// The toast is shown before finish(), so the message stays on screen after the activity
		// closes.
		finish();
	}

	// run license enforcement
	final void checkLicense() {
		licenseChecker.a(licenseCallback);
	}

	public void showAboutDialog() {
		// set theme
		ContextThemeWrapper aboutDialogTheme = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
		
		// prepare dialog
		AlertDialog.Builder aboutDialogBuilder = new AlertDialog.Builder(aboutDialogTheme);
				
				aboutDialogBuilder.setTitle(getString(R.string.instructions)
				).setMessage(
						getString(R.string.instructions_1) + 
						"\n\n"
								+ getString(R.string.instructions_2) +
								"\n\n" +
								getString(R.string.instructions_3)
				).setCancelable(true)
				.setPositiveButton(
					getString(R.string.ok),
					new NoOpScreenClickListener(this));
				aboutDialogBuilder.create().show();
	}

	public void showLogLevelDialog() {
		// set theme
		ContextThemeWrapper logDialogTheme = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
		
		// prepare dialog
		AlertDialog.Builder logDialogBuilder = new AlertDialog.Builder(logDialogTheme);
				logDialogBuilder.setTitle(getString(R.string.log_data_title))
				.setCancelable(true);
		// retrieve current log level and create radio buttons
		SharedPreferences logSettings = PreferenceManager.getDefaultSharedPreferences(this);
		// The chosen position is stored under "log". The default of 0 preselects the first entry
		// of log_data_options.
		int selectedPosition = logSettings.getInt("log", 0);
		logDialogBuilder.setSingleChoiceItems(R.array.log_data_options,
				selectedPosition,
				new LogChoiceListener(this, logSettings));
				logDialogBuilder.create().show();
	}

	// sensor info dialogue
	public void showSensorInfoDialog() {
		// set theme
		ContextThemeWrapper sensorDialogTheme = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
		
		// prepare dialog
		AlertDialog.Builder sensorDialogBuilder = new AlertDialog.Builder(sensorDialogTheme);
		sensorDialogBuilder.setTitle(getString(R.string.sensor_info)).setMessage(
						getString(R.string.name) + ": "
							+ uvSensor.getName() + "\n"
							+ getString(R.string.vendor) + ": "
							+ uvSensor.getVendor() + "\n"
							+ getString(R.string.max_range)
							+ ": " + uvSensor.getMaxRange() + "\n"
							+ getString(R.string.power_usage) + ": "
							+ uvSensor.getPower() + " "
							+ getString(R.string.power_unit)
							+ "\n"
							+ getString(R.string.version) + ": "
							+ uvSensor.getVersion()
					).setCancelable(true)
					.setPositiveButton(
						getString(R.string.ok),
						new NoOpScreenDialogListener(this));
					sensorDialogBuilder.create().show();
	}

	public void showHelpDialog() {
		// set theme
		ContextThemeWrapper helpDialogTheme = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
		
		// prepare dialog
		AlertDialog.Builder helpDialogBuilder = new AlertDialog.Builder(helpDialogTheme);
				helpDialogBuilder.setTitle(getString(R.string.references));
		// as am displaying links change alignment of text and set padding
		String showHelp = getString(R.string.references_1)
				+ "\n"
				+ getString(R.string.references_1_link)
				+ "\n\n"
				+ getString(R.string.references_2)
				+ "\n"
				+ getString(R.string.references_2_link)
				+ "\n\n"
				+ getString(R.string.references_3)
				+ "\n"
				+ getString(R.string.references_3_link);
		TextView helpTextView = new TextView(this);
		helpTextView.setTextColor(Color.BLACK);
		// Web addresses in the help text become tappable.
		helpTextView.setAutoLinkMask(Linkify.WEB_URLS);
		helpTextView.setTextSize(16);
		// Padding is in raw pixels, not dp, so it looks smaller on denser screens.
		helpTextView.setPadding(60, 60, 60, 60);
		helpTextView.setText(showHelp);
		helpDialogBuilder.setView(helpTextView).setCancelable(true)
				.setPositiveButton(getString(R.string.ok),
						new NoOpScreenCancelListener(this));
				helpDialogBuilder.create().show();
	}

	// create the main view and assign the GUI elements
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// create the Activity's view
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);

		// initialise the handler
		handler = new Handler();

		// create license checking objects
		String deviceId = Settings.Secure.getString(getContentResolver(),
							Settings.Secure.ANDROID_ID);
		licenseCallback = new LicenseCallback(this);
		// Construct the license checker with a policy
		licenseChecker = new com.a.a.a.a.j(
				this,
				new com.a.a.a.a.u(this, new a_2(obfuscationSalt,
						getPackageName(), deviceId)), publicKey);
		// The check starts before the rest of the UI is built; its result reaches licenseCallback.
		checkLicense();

		// configure action bar
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.action_bar_bg)));

		// configure view pager
		pagerAdapter = new SectionsPagerAdapter(this, getFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.main_pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager
				.setOnPageChangeListener(new PageChangeListener(this, actionBar));

		// assign the UV sensor listener
		uvSensorListener = new UvSensorListener(this);
		sensorExtension = new SsensorExtension();
		try {
			sensorExtension.initialize(this);
			// handle initialisation exceptions
		} catch (SsdkUnsupportedException fail) {
		} catch (IllegalArgumentException illegal) {
		}
		// The failures caught here are ignored, so sensorManager can stay null. getDefaultSensor
		// below then throws the NullPointerException that leads to the unavailable toast.
		try {
			sensorManager = new SsensorManager(this, sensorExtension);
		} catch (IllegalArgumentException liegal) {
		} catch (NullPointerException lul) {
		} catch (IllegalStateException lulwut) {
		}
		try {
			// attempt to create sensor object (this could throw a NPE
			// if the sensors are not present on device)
			uvSensor = sensorManager.getDefaultSensor(0x00000001);
		} catch (NullPointerException eek) {
			// close activity with TOAST
			showSensorUnavailable();
		}

		// for each of the sections in the app, add a tab to the action bar.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			// One tab is added for each page of the adapter, so tab positions match pager
			// positions.
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i))
					.setTabListener(this));

		}
		// set the page viewer position to the second tab
		viewPager.setCurrentItem(1);

		// set initial UV value
		uvIndex = -1.0f;

		// drawable resource ids of the level images
		levelImageResources = new int[] { 2130837522, 2130837526,
				2130837523, 2130837525, 2130837524 };
		// Ordered from low to extreme, the same order as uvLevel 1 to 5.
		levelNames = new String[] { this.getString(R.string.uv_low),
				this.getString(R.string.uv_moderate),
				this.getString(R.string.uv_high),
				this.getString(R.string.uv_very_high),
				this.getString(R.string.uv_extreme),
				};

		
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		
		displayMetrics = this.getResources().getDisplayMetrics();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_screen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// default return value
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.instructions:
			showAboutDialog();
			break;
		case R.id.log_data:
			showLogLevelDialog();
			break;
		case R.id.sensor_info:
			showSensorInfoDialog();
			break;
		case R.id.references:
			showHelpDialog();
			break;
		default:
			// Items not handled here are passed to the default handling.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	// destroy
	@Override
	protected void onDestroy() {
		super.onDestroy();
		licenseChecker.a();
	}

	// pause
	@Override
	protected void onPause() {
		// Catches the NullPointerException raised when sunImage or vibrator was never assigned.
		// cancel() is needed to stop the repeating vibration pattern, which otherwise keeps
		// running.
		try {
			sunImage.clearAnimation();
			vibrator.cancel();
		} catch (NullPointerException ex) {
		}
		super.onPause();
	}

	// restore instance state
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		uvIndex = savedInstanceState.getFloat("uvIndex");
		// Only values above -1.0 count as a finished result, so the initial -1.0 set in onCreate
		// shows nothing. A saved -2.0 is treated as a measurement in progress, which restarts the
		// spinning sun and the looping vibration.
		if (uvIndex > -1.0f) {
			showUvResult();
		} else if (uvIndex == -2.0f) {
			setButtonBusy(true);
			// activate sensor if reloading following rotation on a measurement
			// based page
			Integer imageId = savedInstanceState.containsKey("sunImageResource")
					? savedInstanceState.getInt("sunImageResource") : null;
			if (imageId != null) {
				sunImage.setImageResource(imageId);
				sunImage.setTag(imageId);
			}
			Animation operatingAnim = AnimationUtils.loadAnimation(this,
					R.anim.sun_animation);
			sunImage.startAnimation(operatingAnim);
			// vibrate to reflect operation
			vibrator.vibrate(vibrationPattern, 0);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	// store the measures
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saving the sentinel values as well (-1.0 or -2.0) lets onRestoreInstanceState tell no
		// result apart from a running measurement.
		outState.putFloat("uvIndex", uvIndex);
		// the sun image always needs to be restored as animation is destroyed
		Integer imageResourceId = null;
		// The tag is only set once a result has been shown or restored. Until then it is null and
		// the key is left out of the bundle.
		try {
			imageResourceId = (Integer) sunImage.getTag();
		} catch (NullPointerException nope) {
		}
		if (imageResourceId != null) {
			outState.putInt("sunImageResource", imageResourceId.intValue());
		}
		super.onSaveInstanceState(outState);
	}

	// tab listeners are required for handling tab change
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
		// Keeps the pager in step with the tab the user picked.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

}
