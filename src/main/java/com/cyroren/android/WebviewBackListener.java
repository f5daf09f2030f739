/*
 * Makes the title bar's back button walk back through the WebView history first. The activity is
 * finished only when there is no earlier page left.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class WebviewBackListener implements TitleView.OnLeftClickListener {

	final SimpleWebviewActivity activity;

	WebviewBackListener(SimpleWebviewActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onLeftClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}

}
