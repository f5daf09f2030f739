/*
 * Opens MyFavoriteActivity from the discovery tab, ignoring a click that ClickThrottle reports as
 * too rapid.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class OpenFavoriteClickListener implements OnClickListener {

	final DiscoveryFragment fragment;

	OpenFavoriteClickListener(DiscoveryFragment outerFragment) {
		fragment = outerFragment;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		// fragment.activity is set in onActivityCreated, before this listener is attached.
		Intent intent = new Intent(fragment.activity,
				MyFavoriteActivity.class);
		fragment.activity.startActivity(intent);
	}

}
