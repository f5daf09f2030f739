/*
 * Dialog button handler that first dismisses the dialog and then finishes the image editing
 * screen. Both steps run on every press.
 */
package com.cyroren.android;

import android.content.DialogInterface;

/**
 * {@link ImageEditActivity} exit listener.
 *
 */
class ImageEditExitListener implements DialogInterface.OnClickListener {
    
    final ImageEditActivity activity;
    
    ImageEditExitListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

} // End class
