/*
 * Keeps link navigation inside the activity's WebView by loading each requested URL into the view
 * that asked for it, then returning false.
 */
package com.cyroren.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {

	final SimpleWebviewActivity activity;

	UrlOverrideWebViewClient(SimpleWebviewActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return false;
	}

}
