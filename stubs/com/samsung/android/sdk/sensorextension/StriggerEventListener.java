/*
 * Stand-in for the Samsung sensor extension SDK's StriggerEventListener (a device SDK, not served by
 * any registry): gets the one reading of a trigger request.
 */
package com.samsung.android.sdk.sensorextension;

public abstract class StriggerEventListener {
	public abstract void onTrigger(SsensorEvent event);
}
