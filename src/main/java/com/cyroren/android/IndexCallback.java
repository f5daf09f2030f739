/*
 * Callback interface through which an implementer is told a new integer index.
 */
package com.cyroren.android;

public interface IndexCallback
{
	void onIndexChanged(int index);
}
