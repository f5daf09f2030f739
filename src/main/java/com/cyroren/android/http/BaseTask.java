/*
 * execute hands a client, a URL and request data to doInBackground, which posts them, requires
 * HTTP 200, parses the body into the result field and returns a Boolean. The Object-typed
 * AsyncTask callbacks cast their arguments and forward them to the Boolean and Integer overloads
 * that subclasses override. Subclasses read the JSON as this.result, because onPostExecute's
 * parameter of the same name hides the field.
 */
package com.cyroren.android.http;

import android.os.AsyncTask;

import com.cyroren.android.util.ServerAddress;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/** 
 * @ClassName: BaseTask 
 * @Description: 用共享的HttpClient提交请求实体（multipart），返回的JSON解析到result
 * 
 * 子类可重写onPostExecute(Boolean)/onProgressUpdate(Integer...)，也可重写Object形式再调用
 * super的Boolean/Integer形式。
 */
public class BaseTask extends AsyncTask {

	protected JSONObject result;

	public AsyncTask execute(HttpClient client, String url, HttpEntity entity) {
		return super.execute(client, url, entity);
	}

	/**
	 * params[0]: HttpClient（共享的，不关闭）, params[1]: 请求地址, params[2]: 请求数据。
	 * HTTP 200且返回JSON时为true，其他情况（包括异常）为false。
	 */
	@Override
	protected Object doInBackground(Object... params) {
		HttpPost post = new HttpPost(ServerAddress.resolve((String) params[1]));
		try {
			post.addHeader("accept", "application/json");
			post.setEntity(toEntity(params[2]));
			HttpResponse response = ((HttpClient) params[0]).execute(post);
			HttpEntity entity = response.getEntity();
			// Reading the body to the end hands the connection back to the shared pool.
			String body = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
			// A non-200 status or a reply with no entity returns false and leaves result null.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK || body == null) {
				return false;
			}
			// A body that is not a JSON object throws JSONException here, and the catch below
			// returns false.
			result = new JSONObject(body);
			return true;
		} catch (Exception e) {
			// abort releases the connection of a request that failed partway, so the shared pool
			// does not lose it.
			post.abort();
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 请求数据转为请求实体
	 */
	protected HttpEntity toEntity(Object data) throws Exception {
		return (HttpEntity) data;
	}

	@Override
	protected void onPostExecute(Object result) {
		onPostExecute((Boolean) result);
	}

	protected void onPostExecute(Boolean result) {
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		Integer[] progress = new Integer[values.length];
		for (int i = 0; i < values.length; i++) {
			// Any progress value that is not an Integer throws ClassCastException here.
			progress[i] = (Integer) values[i];
		}
		onProgressUpdate(progress);
	}

	protected void onProgressUpdate(Integer... values) {
	}
}
