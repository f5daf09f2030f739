/*
 * Throttled handler that opens the record's request image full screen with SINGLE_TOP. Unlike the
 * text and audio listeners here, it does not check that the file exists before starting the
 * activity.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

/**
 * {@link HistoryExpandableAdapter} click listener.
 *
 */
class ImageResultClickListener implements View.OnClickListener {
    
    final HistoryExpandableAdapter host;
    
    ImageResultClickListener(HistoryExpandableAdapter listAdapter) {
        host = listAdapter;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            Intent intent = new Intent(host.context, ImageFullScreenActivity.class);
            intent.putExtra("imagePath", host.record.getUrlRequest());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            host.context.startActivity(intent);
        }
    }

} // End class
