/*
 * Stand-in for the Samsung sensor extension SDK's SsensorExtension (a device SDK, not served by any
 * registry). The stand-in device has the extension unless a test switches it off.
 */
package com.samsung.android.sdk.sensorextension;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SsensorExtension {
	/** Whether the stand-in device has the sensor extension. */
	public static boolean deviceSupported = true;

	boolean initialized;

	public void initialize(Context context) throws SsdkUnsupportedException {
		// The SDK checks the device; this stub reads only deviceSupported.
		if (!deviceSupported) {
			throw new SsdkUnsupportedException("This device has no sensor extension");
		}
		initialized = true;
	}
}
