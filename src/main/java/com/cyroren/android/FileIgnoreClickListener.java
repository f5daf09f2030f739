/*
 * Click handler whose onClick has an empty body, so taps on its view cause no action.
 */
package com.cyroren.android;

import android.view.View;

/**
 * {@link FileActivity} ignore operation listener.
 *
 */
class FileIgnoreClickListener implements View.OnClickListener {
    
    final FileActivity activity;
    
    FileIgnoreClickListener(FileActivity fileActivity) {
        activity = fileActivity;
    }

    @Override
    public void onClick(View v) {
    }

} // End class
