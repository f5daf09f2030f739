/*
 * Closes the file screen when the title bar's left button is tapped, by calling finish on the
 * activity it was built with.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

/**
 * {@link FileActivity} title click listener.
 *
 */
class FileBackListener implements TitleView.OnLeftClickListener {
    
    final FileActivity activity;
    
    FileBackListener(FileActivity fileActivity) {
        activity = fileActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

} // End class
