/*
 * Holds two process-wide things. The first is one lazily built HttpClient on a thread-safe
 * connection pool, which screens and polling services pass to their request tasks. The second is a
 * list of registered activities that exit finishes together. Activities add themselves in onCreate
 * and remove themselves in onDestroy.
 */
package com.cyroren.android.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * 
 * @ClassName: MyApplication
 * @Description: 全局Application：共享的HttpClient和已打开Activity的列表（退出时全部关闭）
 *
 */
public class MyApplication extends Application {

	private final List<Activity> activities = new ArrayList<Activity>();
	private HttpClient httpClient;

	/**
	 * 所有界面共用的HttpClient，连接池线程安全，可同时执行多个任务；不要关闭它
	 */
	public synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpProtocolParams.setUseExpectContinue(params, false);
			// A request waits at most 3 s for a free pooled connection, with at most 20
			// connections open in total and 10 per route.
			ConnManagerParams.setTimeout(params, 3000);
			ConnManagerParams.setMaxTotalConnections(params, 20);
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
			// A request fails after 5 s without a connection or 15 s of socket inactivity.
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 15000);
			SchemeRegistry registry = new SchemeRegistry();
			// Only plain http on port 80 is registered, so a URL with any other scheme fails in
			// execute.
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		}
		return httpClient;
	}

	public void addActivity(Activity activity) {
		synchronized (activities) {
			// Adding the same activity twice keeps a single entry.
			if (!activities.contains(activity)) {
				activities.add(activity);
			}
		}
	}

	public void removeActivity(Activity activity) {
		synchronized (activities) {
			activities.remove(activity);
		}
	}

	/**
	 * 关闭所有已登记的Activity
	 */
	public void exit() {
		List<Activity> open;
		synchronized (activities) {
			// Finishing from a copy taken under the lock keeps removeActivity calls made from
			// onDestroy from changing the list being walked.
			open = new ArrayList<Activity>(activities);
			activities.clear();
		}
		for (Activity activity : open) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
