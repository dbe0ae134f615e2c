package com.elmetra.uv.sensor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.a.a.a.a.n;

class LicenseCallback implements n {
	final MainScreen screen;

	LicenseCallback(MainScreen screen) {
		this.screen = screen;
	}

	/**
	 * Only the finishing check is made here; no UI change follows.
	 */
	public void a(final int policyReason) {
		if (screen.isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}
	}

	public void b(final int responseCode) {
		if (screen.isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
		// -1 means no denial has been seen yet; -2 means already blocked, which then stays blocked
		// on every later denial.
		long first = prefs.getLong("firstDontAllowTime", -1);
		if (first == -1) {
			// This is the first time we see a "don't allow" response.
			// Hence we will allow the user to continue as if they were
			// licensed.
			// We will record this so that next time we won't allow them.
			SharedPreferences.Editor edit = prefs.edit();
			edit.putLong("firstDontAllowTime", System.currentTimeMillis());
			edit.commit();
			// Just accept.
		} else {
			// Block after one day, or when already blocked before.
			if (Math.abs(System.currentTimeMillis() - first) > 86400000L || first == -2) {
				// Now we block them.
				screen.postButtonState(responseCode == 291);
				SharedPreferences.Editor edit = prefs.edit();
				// Marks the user as blocked so later denials block at once.
				edit.putLong("firstDontAllowTime", -2);
				edit.commit();
			}
		}
	}

	/**
	 * Only the finishing check is made here; no UI change follows.
	 */
	public void c(final int responseCode) {
		if (screen.isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}
	}
}
