/*
 * Handles the title bar's left-button click by finishing the profile-editing activity it was given
 * at construction, closing that screen.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

class ModifyProfileBackListener implements TitleView.OnLeftClickListener
{
	final ModifyProfileActivity activity;

	ModifyProfileBackListener(ModifyProfileActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
}
