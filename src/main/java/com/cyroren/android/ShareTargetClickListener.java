/*
 * Share list handler that sends the text of ResultFullScreenActivity's content field, as
 * plain-text ACTION_SEND, to the app picked from the ShareAdapter.
 */
package com.cyroren.android;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cyroren.android.util.AppInfo;

class ShareTargetClickListener implements OnItemClickListener
{
	final ResultFullScreenActivity activity;
	private final ResultFullScreenActivity.ShareAdapter adapter;

	ShareTargetClickListener(ResultFullScreenActivity activity, ResultFullScreenActivity.ShareAdapter adapter)
	{
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id)
	{
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		AppInfo info = (AppInfo) adapter
				.getItem(position);
		// The AppInfo package and activity names form an explicit component, so the intent goes
		// straight to that one activity without a system chooser.
		ComponentName comp = new ComponentName(
				info.getPackageName(), info.getActivityName());
		intent.setComponent(comp);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.contentEdit.getText().toString());
		// FLAG_ACTIVITY_NEW_TASK launches the target in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
