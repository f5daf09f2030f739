/*
 * Holds a single compile-time debug switch, set to true.
 */
package com.cyroren.android;

public final class DebugFlags {
	public static final boolean debugEnabled = true;
}
