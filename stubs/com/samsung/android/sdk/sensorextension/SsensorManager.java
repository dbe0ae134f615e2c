/*
 * Stand-in for the Samsung sensor extension SDK's SsensorManager (a device SDK, not served by any
 * registry). The stand-in device has one UV sensor. A trigger request waits until a UV index is
 * given (setUvIndex, by a test or the start command); the waiting listener then gets that index
 * once, on the main looper.
 */
package com.samsung.android.sdk.sensorextension;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SsensorManager {
	private static final Ssensor uvSensor = new Ssensor();
	private static StriggerEventListener waitingListener;
	private static Float givenIndex;

	public SsensorManager(Context context, SsensorExtension extension) {
		if (!extension.initialized) {
			throw new IllegalStateException("SsensorExtension is not initialized");
		}
	}

	/** The UV sensor for type 1; this device has no other sensor. */
	public Ssensor getDefaultSensor(int type) {
		return type == Ssensor.TYPE_UV ? uvSensor : null;
	}

	public boolean requestTriggerSensor(StriggerEventListener listener, Ssensor sensor) {
		if (sensor != uvSensor) {
			return false;
		}
		synchronized (SsensorManager.class) {
			waitingListener = listener;
		}
		fireWhenReady();
		return true;
	}

	/** The UV index that the stand-in sensor reads next. */
	public static void setUvIndex(float uvIndex) {
		synchronized (SsensorManager.class) {
			givenIndex = uvIndex;
		}
		fireWhenReady();
	}

	private static void fireWhenReady() {
		final StriggerEventListener listener;
		final SsensorEvent event;
		synchronized (SsensorManager.class) {
			if (waitingListener == null || givenIndex == null) {
				return;
			}
			listener = waitingListener;
			event = new SsensorEvent(uvSensor, new float[] { givenIndex });
			waitingListener = null;
			givenIndex = null;
		}
		// Delivers on the main looper after setUvIndex, not on a hardware reading as the SDK does;
		// setUvIndex exists only in this stub.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onTrigger(event);
			}
		});
	}
}
