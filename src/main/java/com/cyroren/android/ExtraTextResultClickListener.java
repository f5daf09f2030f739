/*
 * Shows the original text of the current record full screen. After the throttle it checks that the
 * record's request file exists, then passes the adapter's origText string to the full-screen
 * viewer.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;

/**
 * {@link HistoryExpandableAdapter} click listener.
 *
 */
class ExtraTextResultClickListener implements View.OnClickListener {
    
    final HistoryExpandableAdapter host;
    
    ExtraTextResultClickListener(HistoryExpandableAdapter listAdapter) {
        host = listAdapter;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            // The existence check gates the display. If the request file is gone, a toast appears
            // even though origText is held in memory.
            if (FileUtil.fileExists(host.record.getUrlRequest())){
                Intent intent = new Intent(host.context, ResultFullScreenActivity.class);
                intent.putExtra("txt", host.origText);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                host.context.startActivity(intent);
            } else {
                ToastUtil.showToast(host.context.getApplicationContext(), R.string.common_file_not_found_1, Toast.LENGTH_SHORT);
            }
        }
    }

} // End class
