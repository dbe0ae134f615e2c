/*
 * Stand-in for Google Play licensing's licence checker (obfuscated as com.a.a.a.a.j; the library
 * and its server are not to be had here). The stand-in server always refuses: every check answers
 * NOT_LICENSED (561). A released checker answers no more checks.
 */
package com.a.a.a.a;

import android.content.Context;

public class j {
	private static final int NOT_LICENSED = 561;

	private boolean released;

	public j(Context context, u policy, String publicKey) {
	}

	/** Checks the licence; the answer reaches the callback. */
	public synchronized void a(n callback) {
		if (!released) {
			// Answers at once, unlike the library, which asks the Play service first.
			callback.b(NOT_LICENSED);
		}
	}

	/** Releases the checker when its screen is destroyed. */
	public synchronized void a() {
		released = true;
	}
}
