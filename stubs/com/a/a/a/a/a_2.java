/*
 * Stand-in for Google Play licensing's preference obfuscator (obfuscated as com.a.a.a.a.a_2). The
 * stand-in policy stores nothing, so nothing is obfuscated.
 */
package com.a.a.a.a;

public class a_2 {
	/**
	 * Keeps none of these; the library's class builds its cipher from them.
	 */
	public a_2(byte[] salt, String applicationId, String deviceId) {
	}
}
