/*
 * Keeps the text after "memo=" in the last ';'-separated field that starts with it, so
 * "status=a;memo=x;y" yields "x". A null answer or no memo field yields "".
 */
package com.cyroren.android.codec;

/** 
 * @ClassName: PayResult 
 * @Description: 解析支付服务的应答（"status=...;charge=...;memo=..."），getResult()为给用户看的说明memo
 * 
 */
public class PayResult {

	private String result = "";

	public PayResult(String answer) {
		if (answer == null)
			return;
		for (String field : answer.split(";")) {
			if (field.startsWith("memo="))
				result = field.substring("memo=".length());
		}
	}

	public String getResult() {
		return result;
	}
}
