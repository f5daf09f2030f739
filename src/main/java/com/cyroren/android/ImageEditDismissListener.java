/*
 * Dialog button handler that only dismisses the dialog. The image editing screen stays open and
 * its stored activity is not used.
 */
package com.cyroren.android;

import android.content.DialogInterface;

/**
 * {@link ImageEditActivity} dismiss listener.
 *
 */
class ImageEditDismissListener implements DialogInterface.OnClickListener {
    
    final ImageEditActivity activity;
    
    ImageEditDismissListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

} // End class
