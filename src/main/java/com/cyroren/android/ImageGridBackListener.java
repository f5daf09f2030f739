/*
 * Closes the image grid screen when the title bar's left button is tapped, by calling finish on
 * the activity it was built with.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

/**
 * {@link ImageGridActivity} back listener.
 *
 */
class ImageGridBackListener implements TitleView.OnLeftClickListener {
    
    final ImageGridActivity activity;
    
    ImageGridBackListener(ImageGridActivity imageGridActivity) {
        activity = imageGridActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

} // End class
