/*
 * Dialog button handler that deletes every record in the history database opened under the
 * db_history_ name, then dismisses the dialog.
 */
package com.cyroren.android;

import android.content.DialogInterface;

import com.cyroren.android.storage.RecordDao;

/**
 * {@link FileActivity} dialog click listener.
 *
 */
class FileClearHistoryListener implements DialogInterface.OnClickListener {
    
    final FileActivity activity;
    
    FileClearHistoryListener(FileActivity fileActivity) {
        activity = fileActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecordDao historyDb = new RecordDao(activity, "db_history_");
        historyDb.deleteAllRecords();
        // The dialog is dismissed only after the delete call returns.
        dialog.dismiss();
    }

} // End class
