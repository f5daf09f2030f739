/*
 * Makes MyFavoriteActivity's history list behave as an accordion, where opening one group closes
 * the rest.
 */
package com.cyroren.android;

import android.widget.ExpandableListView;

class MyFavoriteGroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
	final MyFavoriteActivity activity;

	MyFavoriteGroupExpandListener(MyFavoriteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition)
	{
		// keep only the newly expanded group open
		for (int i = 0; i < activity.historyAdapter.getGroupCount(); i++) {
			// Loops over the adapter's group count; for example, expanding group 2 of 4 collapses
			// groups 0, 1 and 3.
			if (groupPosition == i)
				continue;
			else
				activity.historyList.collapseGroup(i);
		}
	}
}
