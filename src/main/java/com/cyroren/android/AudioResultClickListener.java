/*
 * Plays the translated audio of the adapter's current record. After the rapid-click throttle, it
 * opens the audio player with the result file path, or shows a file-not-found toast if that file
 * is missing.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.ResultView;

/**
 * {@link HistoryExpandableAdapter} click listener.
 *
 */
class AudioResultClickListener implements ResultView.OnPlayResultClickListener {
    
    final HistoryExpandableAdapter host;
    
    AudioResultClickListener(HistoryExpandableAdapter listAdapter) {
        host = listAdapter;
    }

    @Override
    public void onPlayResultClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            // host.record is read when the click happens, so the path comes from the record the
            // adapter holds at that moment.
            if (FileUtil.fileExists(host.record.getUrlResult())){
                Intent intent = new Intent(host.context, AudioPlayerActivity.class);
                intent.putExtra("filePath", host.record.getUrlResult());
                // SINGLE_TOP reuses a player already on top of the stack instead of starting a
                // second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                host.context.startActivity(intent);
            } else {
                ToastUtil.showToast(host.context.getApplicationContext(), R.string.common_file_not_found, Toast.LENGTH_SHORT);
            }
        }
    }

} // End class
