/*
 * Throttled handler that opens the simple web view screen on the help page for the image editor.
 * The screen's title and address are passed as extras.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

/**
 * {@link ImageEditActivity} help listener.
 *
 */
class ImageEditHelpClickListener implements View.OnClickListener {

    final ImageEditActivity activity;
    
    ImageEditHelpClickListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            Intent intent = new Intent(activity, SimpleWebviewActivity.class);
            // The extra keys title and url must match the keys the web view activity reads.
            intent.putExtra("title", "帮助");
            intent.putExtra("url", "http://203.0.113.10:8080/TranslateServer/helpPic.jsp");
            activity.startActivity(intent);
        }
    }

} // End class
