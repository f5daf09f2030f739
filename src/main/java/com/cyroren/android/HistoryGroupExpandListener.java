/*
 * Keeps at most one history group open. When a group expands, every other index from zero up to
 * the adapter's group count is collapsed.
 */
package com.cyroren.android;

import android.widget.ExpandableListView;

/**
 * {@link HistoryFragment} list click listener.
 *
 */
class HistoryGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    
    final HistoryFragment fragment;

    HistoryGroupExpandListener(HistoryFragment f) {
        fragment = f;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // The count is read on each pass, so groups added since the last expand are also
        // collapsed.
        for(int i = 0; i < fragment.adapter.getGroupCount(); i++) {
            if(groupPosition != i) {
                fragment.listView.collapseGroup(i);
            }
        }
    }

} // End class
