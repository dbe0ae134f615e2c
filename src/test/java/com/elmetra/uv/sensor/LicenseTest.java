/*
 * Robolectric tests of what MainScreen does with licence answers. The answers reach its
 * LicenseCallback either from the stub checker, which always answers 561 (not licensed), or from a
 * direct call to b. A stored firstDontAllowTime of -2 marks a blocked user, who gets a dialog that
 * can't be cancelled, offering Buy and Quit; a positive value is the time of the first refusal. A
 * refusal is let through within a day of that time and blocks after it.
 */
package com.elmetra.uv.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest extends ScreenTestBase {
	private static final long HOUR = 3600000L;

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String button(int which) {
		return latest().getButton(which).getText().toString();
	}

	@Test
	public void blockedUserGetsLicenseDialogAndBuyOpensStorePage() {
		// With -2 stored, the check at start already blocks.
		prefs().edit().putLong("firstDontAllowTime", -2).commit();
		start();
		assertFalse(shadowOf(latest()).isCancelable());
		assertEquals(screen.getString(R.string.unlicensed_dialog_body), shadowOf(latest()).getMessage().toString());
		assertEquals("Buy", button(AlertDialog.BUTTON_POSITIVE));
		assertEquals("Quit", button(AlertDialog.BUTTON_NEGATIVE));
		latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.elmetra.uv.sensor", store.getDataString());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void refusalBlocksOnlyAfterADayOrOnceBlocked() {
		start();
		// the first refusal, at start, is let through
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		LicenseCallback callback = new LicenseCallback(screen);

		// 23 hours stays inside the day of grace and 25 hours passes it; the stored time is kept
		// in the first case and replaced by -2 in the second.
		long withinADay = System.currentTimeMillis() - 23 * HOUR;
		prefs().edit().putLong("firstDontAllowTime", withinADay).commit();
		callback.b(561);
		settle();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertEquals(withinADay, prefs().getLong("firstDontAllowTime", 0));

		prefs().edit().putLong("firstDontAllowTime", System.currentTimeMillis() - 25 * HOUR).commit();
		callback.b(561);
		settle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(-2, prefs().getLong("firstDontAllowTime", 0));
		assertEquals("Buy", button(AlertDialog.BUTTON_POSITIVE));

		// once blocked, RETRY (291) offers Retry, which asks the checker again
		callback.b(291);
		settle();
		assertEquals(screen.getString(R.string.unlicensed_dialog_retry_body), shadowOf(latest()).getMessage().toString());
		assertEquals("Retry", button(AlertDialog.BUTTON_POSITIVE));
		latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// The dialogs shown so far are Buy, then Retry, then Buy again from the stub's 561 answer
		// to the new check; the screen stays open until Quit is pressed.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		assertEquals("Buy", button(AlertDialog.BUTTON_POSITIVE));
		assertFalse(screen.isFinishing());

		latest().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(screen.isFinishing());
	}
}
