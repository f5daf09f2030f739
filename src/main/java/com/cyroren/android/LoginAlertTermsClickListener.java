/*
 * Click handler that opens SimpleWebviewActivity on the server's terms page, ignoring the click
 * when ClickThrottle reports a rapid click.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class LoginAlertTermsClickListener implements OnClickListener
{
	final LoginAlertFragment fragment;
	
	LoginAlertTermsClickListener(LoginAlertFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		if(ClickThrottle.isRapidClick())
			return;
		
		// The "title" and "url" extras carry the page heading and the page to load; plain
		// startActivity is used because no result is awaited.
		Intent intent = new Intent(fragment.activity, SimpleWebviewActivity.class);
		intent.putExtra("title", "服务条款");
		intent.putExtra("url", "http://203.0.113.10:8080/AppServer/term.jsp");
		fragment.activity.startActivity(intent);
	}
}
