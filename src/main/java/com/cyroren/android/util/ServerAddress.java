/*
 * Swaps the hard-coded server prefix of a URL for the cyroren.server system property when it is
 * set, which the tests use to reach their local server.
 */
package com.cyroren.android.util;

/**
 * 
 * @ClassName: ServerAddress
 * @Description: 服务器地址设置：系统属性cyroren.server（如"http://127.0.0.1:5678"）设置时，
 *               代码中写定的服务器地址改为指向它
 *
 */
public class ServerAddress {
	private static final String FIXED = "http://203.0.113.10:8080";

	/**
	 * 以写定地址开头的url换成设置的地址加其余部分，其他情况原样返回
	 */
	public static String resolve(String url) {
		String server = System.getProperty("cyroren.server");
		if (server != null && server.length() > 0 && url != null && url.startsWith(FIXED)) {
			// Only the prefix is replaced; the path after it is kept.
			return server + url.substring(FIXED.length());
		}
		return url;
	}
}
