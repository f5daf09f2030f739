package com.cyroren.android;

import android.view.View;

/**
 * {@link FileActivity} no operation listener.
 *
 */
class FileNoOpClickListener implements View.OnClickListener {
    
    final FileActivity activity;
    
    FileNoOpClickListener(FileActivity fileActivity) {
        activity = fileActivity;
    }

    @Override
    public void onClick(View v) {
    }

} // End class
