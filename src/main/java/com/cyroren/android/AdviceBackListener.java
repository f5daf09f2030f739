/*
 * Closes the advice screen when the title bar's left button is tapped, by calling finish on the
 * activity it was built with.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

/**
 * {@link AdviceActivity} click listener.
 *
 */
class AdviceBackListener implements TitleView.OnLeftClickListener {
    
    final AdviceActivity activity;
    
    AdviceBackListener(AdviceActivity adviceActivity) {
        activity = adviceActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

} // End class
