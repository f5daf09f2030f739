/*
 * Dialog button handler that only dismisses the dialog. The stored activity is never used, so
 * choosing this button leaves the history unchanged.
 */
package com.cyroren.android;

import android.content.DialogInterface;

/**
 * {@link FileActivity} dialog click listener.
 *
 */
class FileDismissListener implements DialogInterface.OnClickListener {
    
    final FileActivity activity;
    
    FileDismissListener(FileActivity fileActivity) {
        activity = fileActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

} // End class
