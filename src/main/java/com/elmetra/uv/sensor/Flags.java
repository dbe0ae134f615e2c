/*
 * Holds a compile-time switch; DEBUG is fixed at false here.
 */
package com.elmetra.uv.sensor;

public final class Flags {
	public static final boolean DEBUG = false;
}
