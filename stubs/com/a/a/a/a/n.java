/*
 * Stand-in for Google Play licensing's checker callback (obfuscated as com.a.a.a.a.n): a allows,
 * b doesn't allow, c reports an application error; each gets the reason or response code.
 */
package com.a.a.a.a;

public interface n {
	void a(int policyReason);

	void b(int responseCode);

	void c(int errorCode);
}
