/*
 * Stand-in for Google Play licensing's server-managed policy (obfuscated as com.a.a.a.a.u). The
 * stand-in server's answer needs no policy: it always refuses.
 */
package com.a.a.a.a;

import android.content.Context;

public class u {
	/**
	 * Reads no stored licence state, unlike the library's policy.
	 */
	public u(Context context, a_2 obfuscator) {
	}
}
