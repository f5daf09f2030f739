/*
 * Saves a favorite check box's state to the record it was made for: "T" when checked, "F"
 * otherwise, then updates the record through the adapter's RecordDao.
 */
package com.cyroren.android;

import android.view.View;
import android.widget.CheckBox;

import com.cyroren.android.storage.Record;
import com.cyroren.android.view.ResultView;

/**
 * {@link HistoryExpandableAdapter} favorite check box listener.
 *
 */
class HistoryFavoriteClickListener implements ResultView.OnFavoriteClickListener {
    
    final HistoryExpandableAdapter host;
    
    /**
     * Fixed at creation, so the click always updates the record this listener was built for.
     */
    final Record record;
    
    HistoryFavoriteClickListener(HistoryExpandableAdapter listAdapter, Record r) {
        host = listAdapter;
        record = r;
    }

    @Override
    public void onFavoriteClick(View v) {
        // v must be the CheckBox, or the cast throws.
        record.setFavorite(((CheckBox) v).isChecked() ? "T" : "F");
        host.recordDao.update(record);
    }

} // End class
