/*
 * Runs a form POST on an AsyncTask worker and keeps the outcome in fields for subclasses to read.
 * doInBackground hands its arguments to doPost, and its Boolean result goes through the untyped
 * onPostExecute to the Boolean overload that subclasses override. A 200 response with an
 * octet-stream content type is saved as a file named by the response's filename header. Any other
 * 200 body is parsed as JSON into result. Each call builds its own HttpClient and shuts its
 * connection manager down in finally.
 */
package com.cyroren.android.http;

import android.os.AsyncTask;

import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ServerAddress;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/** 
 * @ClassName: HttpPostTask 
 * @Description: httppost请求相关异步操作实现类
 * 
 */
public class HttpPostTask extends AsyncTask {

	/**
	 * Holds the response content stream while it is written to disk; it stays null for JSON
	 * responses.
	 */
	protected BufferedInputStream downloadStream;
	/**
	 * Full path of the last saved file, set only after the write returns.
	 */
	protected String downloadPath;
	/**
	 * Keeps this marker when a request fails before any body is read, for example on a non-200
	 * status. When JSON parsing fails it holds the raw body, even though doPost returns false.
	 */
	protected String responseBody = "doPostError";
	
	/**
	 * Parsed JSON body, or the success object built after a download.
	 */
	protected JSONObject result;
	
	@Override
	protected Object doInBackground(Object... params) {
		return doPost(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// AsyncTask passes the doInBackground result as Object; this casts it to the Boolean that
		// doPost returns.
		onPostExecute((Boolean) result);
	}

	protected void onPostExecute(Boolean result) {
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		onProgressUpdate((Integer[]) values);
	}

	protected void onProgressUpdate(Integer... values) {
	}
	
	/**
	 * params[1]: 请求地址, params[2]: 表单数据, params[3]: 文件保存目录
	 */
	protected Boolean doPost(Object... params) {
		// Index 0 of params is never read. A null URL, form list or save directory ends with false
		// before any request is sent.
		HttpClient client = createHttpClient();
		if (null == client
				|| null == params[1] || null == params[2] || null == params[3]) {
			return false;
		}
		HttpPost post = new HttpPost(ServerAddress.resolve((String) params[1]));
		List<NameValuePair> postData = (List<NameValuePair>) params[2];
		String saveDir = (String) params[3];
		
		if (null == post || null == postData || null == saveDir) {
			return false;
		}

		try {
			post.addHeader("accept", "application/json");
			post.setEntity(new UrlEncodedFormEntity(postData, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			if (null == response) {
				return false;
			}
			if (null == response.getStatusLine()) {
				return false;
			}

			// Only status 200 reads the body. Any other status falls through to the final return
			// false with responseBody unchanged.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				if (null == entity) {
					return false;
				}
				if (null == entity.getContentType()) {
					return false;
				}
				// indexOf matches the type anywhere in the header value, so a value with
				// parameters after the type still counts as a download.
				if (entity.getContentType().getValue()
						.indexOf("application/octet-stream") != -1) {
					Header filenameHead = response.getFirstHeader("filename");
					if (null == filenameHead) {
						return false;
					}
					String fileName = filenameHead.getValue();
					String targetPath = saveDir + "/" + fileName;
					// Rejects names that resolve outside saveDir, such as ../x, before anything
					// is written.
					if (null == fileName || !isInsideFolder(saveDir, targetPath)) {
						return false;
					}
					downloadStream = new BufferedInputStream(entity.getContent());
					FileUtil.writeStreamToFile(downloadStream, targetPath);
					downloadPath = targetPath;
					result = new JSONObject();
					JSONObject successObj = new JSONObject();
					successObj.put("statusCode", "200");
					successObj.put("message", "file download succeed!");
					result.put("result", successObj);
					// After a download, responseBody carries the success JSON, so callers read the
					// same field on both outcomes.
					responseBody = result.toString();
				} else {
					responseBody = EntityUtils.toString(entity);
					if (null == responseBody) {
						return false;
					}
					result = new JSONObject(responseBody);
				}
				return true;
			}
		} catch (ConnectTimeoutException e) {
			// Every exception, a failed canonical path check or a JSON parse error included, is
			// printed and leads to the return false below.
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection manager is shut down after every attempt, whether it succeeded or
			// failed, so the client is not reused.
			if (null != client && null != client.getConnectionManager()) {
				client.getConnectionManager().shutdown();
			}
		}
		return false;
	}
	
	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved first. With folder
	 * /data/dl and path /data/dl/../x, the target becomes /data/x, which lacks the /data/dl/
	 * prefix, so the result is false. Appending the separator keeps /data/dl2 from passing as
	 * inside /data/dl, and the length check rejects the folder itself.
	 */
	private static boolean isInsideFolder(String folder, String path) throws IOException {
		String base = new File(folder + "/").getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		String target = new File(path).getCanonicalPath();
		return target.startsWith(base) && target.length() > base.length();
	}
	
	/**
	 * Timeouts are in milliseconds: 2 s to get a connection from the manager, 4 s to connect, and
	 * 6 s waiting on the socket for data.
	 */
	private HttpClient createHttpClient() {
		HttpParams httpParams = new BasicHttpParams();
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParams, HTTP.ISO_8859_1);
		HttpProtocolParams.setUseExpectContinue(httpParams, true);
		ConnManagerParams.setTimeout(httpParams, 2000);
		HttpConnectionParams.setConnectionTimeout(httpParams, 4000);
		HttpConnectionParams.setSoTimeout(httpParams, 6000);
		
		return new DefaultHttpClient(httpParams);
	}
}
