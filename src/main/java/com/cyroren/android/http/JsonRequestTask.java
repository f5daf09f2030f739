/*
 * Sends a name/value list as a UTF-8 URL-encoded form. execute packs the client, URL and list into
 * the three-slot array that BaseTask.doInBackground expects, and toEntity turns the third slot
 * into the form entity.
 */
package com.cyroren.android.http;

import android.os.AsyncTask;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;

/** 
 * @ClassName: JsonRequestTask 
 * @Description: 用共享的HttpClient提交UTF-8表单，返回的JSON解析到result（见BaseTask）
 * 
 */
public class JsonRequestTask extends BaseTask {

	public AsyncTask execute(HttpClient client, String url, List<NameValuePair> form) {
		return super.execute(new Object[] { client, url, form });
	}

	@Override
	protected HttpEntity toEntity(Object data) throws Exception {
		return new UrlEncodedFormEntity((List<NameValuePair>) data, "UTF-8");
	}
}
