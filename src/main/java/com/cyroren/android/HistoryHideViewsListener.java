/*
 * Dismisses the first-use hint. After the throttle, it hides the hint text, the OK label and the
 * divider, then sets the first-translate flag in user preferences to false.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.UserPrefs;

/**
 * {@link HistoryFragment} click listener.
 *
 */
class HistoryHideViewsListener implements View.OnClickListener {
    
    final HistoryFragment fragment;
    
    HistoryHideViewsListener(HistoryFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            fragment.hintText.setVisibility(View.GONE);
            fragment.hintOkText.setVisibility(View.GONE);
            fragment.hintDivider.setVisibility(View.GONE);
            // The flag is written through the fragment's activity as context.
            UserPrefs.setFirstTranslate(fragment.activity, false);
        }
    }

} // End class
