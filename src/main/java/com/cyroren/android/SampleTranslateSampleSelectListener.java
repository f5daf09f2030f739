/*
 * When a sample category is picked, rebuilds the detail list for that category and marks the
 * clicked row as selected in the title list.
 */
package com.cyroren.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;


class SampleTranslateSampleSelectListener implements OnItemClickListener
{
	final SampleTranslateActivity activity;

	SampleTranslateSampleSelectListener(SampleTranslateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id)
	{
		// The old adapter is closed before it is replaced; closing is skipped when none exists
		// yet.
		if(activity.detailAdapter!=null)
			activity.detailAdapter.close();
		
		// The "name" value of the sample at the clicked position selects the category for a new
		// HistoryExpandableAdapter over "db_samples".
		String category = activity.samples.get(position).get("name");
		activity.detailAdapter = new HistoryExpandableAdapter(activity, "db_samples", category, false);
		activity.detailList.setAdapter(activity.detailAdapter);
		activity.titleAdapter.setSelectedPosition(position);
		// Invalidating the title adapter redraws its rows so the new selection shows.
		activity.titleAdapter.notifyDataSetInvalidated();
	}
}
