/*
 * When the action view is tapped, asks the file screen to show its confirmation dialog for
 * clearing history. No rapid-click throttle is applied here.
 */
package com.cyroren.android;

import android.view.View;

/**
 * {@link FileActivity} operation listener.
 *
 */
class FileActionClickListener implements View.OnClickListener {
    
    final FileActivity activity;
    
    FileActionClickListener(FileActivity fileActivity) {
        activity = fileActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showCleanConfirmDialog();
    }

} // End class
