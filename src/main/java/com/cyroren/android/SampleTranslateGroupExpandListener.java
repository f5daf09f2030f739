/*
 * On each group expansion in SampleTranslateActivity's detail list, shows a hint once and
 * collapses every other group, so only one stays open.
 */
package com.cyroren.android;

import android.widget.ExpandableListView;

import com.cyroren.android.util.UserPrefs;

class SampleTranslateGroupExpandListener implements
		ExpandableListView.OnGroupExpandListener {
	final SampleTranslateActivity activity;

	SampleTranslateGroupExpandListener(SampleTranslateActivity sampleTranslateActivity) {
		this.activity = sampleTranslateActivity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// show the hint only on the first expansion
		if (UserPrefs.isFirstExpand(activity))
		{
			activity.showHintDialog(activity);
			// Clearing the flag right after showing the hint makes later expansions skip it.
			UserPrefs.setFirstExpand(activity, false);
		}

		for (int i = 0; i < activity.detailAdapter.getGroupCount(); i++) {
			if (groupPosition == i)
				continue;
			else
				activity.detailList.collapseGroup(i);
		}
	}
}
