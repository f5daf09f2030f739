/*
 * Encrypts a string with a key derived from today's local date, so the output for the same input
 * changes at midnight and both sides must agree on the day.
 */
package com.cyroren.android.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 
 * @ClassName: CryptoUtil
 * @Description: 登录、注册和修改密码时加密提交的JSON
 *
 */
public class CryptoUtil {

	/**
	 * 密钥为当天日期（yyyyMMdd，默认时区）UTF-8字节的MD5（16字节），AES/ECB/PKCS5Padding加密，
	 * 结果为不换行的Base64。服务器用当天的密钥解密，失败时再试前一天的。
	 */
	public static String encryptWithDateKey(String plain) throws Exception {
		// A new SimpleDateFormat is made on each call because the class is not thread-safe.
		String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
		byte[] key = MessageDigest.getInstance("MD5").digest(date.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
	}
}
