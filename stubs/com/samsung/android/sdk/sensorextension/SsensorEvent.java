/*
 * Stand-in for the Samsung sensor extension SDK's SsensorEvent (a device SDK, not served by any
 * registry): one reading, values[0] being the UV index.
 */
package com.samsung.android.sdk.sensorextension;

public class SsensorEvent {
	public final Ssensor sensor;
	public final float[] values;

	SsensorEvent(Ssensor sensor, float[] values) {
		this.sensor = sensor;
		this.values = values;
	}
}
