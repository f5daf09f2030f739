/*
 * Shows a single web page under a title bar: the title and the page come from the launching
 * intent, and the page is passed through ServerAddress.resolve before loading.
 * UrlOverrideWebViewClient handles navigation inside the WebView. The activity registers with the
 * application on create and unregisters on destroy.
 */
package com.cyroren.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ServerAddress;
import com.cyroren.android.view.TitleView;

/**
 * Shows one web page (terms, help) under a title bar; extras "title" and "url".
 */
public class SimpleWebviewActivity extends Activity {

	private TitleView titleView;

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_webview);
		((MyApplication) getApplication()).addActivity(this);

		titleView = (TitleView) findViewById(R.id.title_webview);
		titleView.setTitle(getIntent().getStringExtra("title"));
		titleView.setLeftButton(R.drawable.ic_back_white, new WebviewBackListener(this));

		webView = (WebView) findViewById(R.id.webView_webview);
		// Set before loadUrl so the first load already goes through this client.
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		webView.loadUrl(ServerAddress.resolve(getIntent().getStringExtra("url")));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((MyApplication) getApplication()).removeActivity(this);
	}
}
