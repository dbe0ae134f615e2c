/*
 * Stand-in for the Samsung SDK's SsdkUnsupportedException (the SDK is not served by any registry):
 * thrown when the device has no sensor extension.
 */
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
	public SsdkUnsupportedException(String message) {
		super(message);
	}
}
