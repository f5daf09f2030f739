/*
 * Broadcast receiver that finishes the image grid screen on any intent it receives. It ignores
 * both the intent's action and its extras.
 */
package com.cyroren.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * {@link ImageGridActivity} broadcast receiver.
 *
 */
class ImageGridCloseReceiver extends BroadcastReceiver {
    
    final ImageGridActivity activity;

    ImageGridCloseReceiver(ImageGridActivity f) {
        activity = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }

}
