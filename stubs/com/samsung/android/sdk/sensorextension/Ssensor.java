/*
 * Stand-in for the Samsung sensor extension SDK's Ssensor (a device SDK, not served by any
 * registry): the stand-in device's UV sensor and what it tells of itself.
 */
package com.samsung.android.sdk.sensorextension;

public class Ssensor {
	public static final int TYPE_UV = 1;

	Ssensor() {
	}

	/**
	 * Fixed text; the SDK reports the device's sensor.
	 */
	public String getName() {
		return "UV sensor (stand-in)";
	}

	public String getVendor() {
		return "Stand-in device";
	}

	public float getMaxRange() {
		return 15.0f;
	}

	public float getPower() {
		return 0.1f;
	}

	public int getVersion() {
		return 1;
	}
}
