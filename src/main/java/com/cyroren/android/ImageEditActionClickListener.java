/*
 * Throttled handler that asks the image editing screen to show its cancel dialog. It passes the
 * activity itself as the dialog's context.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.util.ClickThrottle;

/**
 * {@link ImageEditActivity} action listener.
 *
 */
class ImageEditActionClickListener implements View.OnClickListener {
    
    final ImageEditActivity activity;
    
    ImageEditActionClickListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            activity.showCancelDialog(activity);
        }
    }

} // End class
