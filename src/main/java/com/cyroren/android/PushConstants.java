/*
 * Groups push-service constant strings in a nested holder class; nothing here is computed.
 */
package com.cyroren.android;

public final class PushConstants 
{
	public final static class PushServiceNames
	{
		public final static String getuiService = "getui.permission.GetuiService";
	}
}
