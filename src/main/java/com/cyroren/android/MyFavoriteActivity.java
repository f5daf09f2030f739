/*
 * Shows the user's favorite entries in an expandable list backed by a HistoryExpandableAdapter,
 * with a hint text in place of the list when it has nothing to show. The activity registers itself
 * with the application object in onCreate and removes itself in onDestroy, where the adapter is
 * also closed.
 */
package com.cyroren.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyroren.android.util.MyApplication;
import com.cyroren.android.view.TitleView;

/**
 * A view is shown for showing favorite items in a expandable ListView.
 * 
 * @see Activity
 */
public class MyFavoriteActivity extends Activity {

    private TitleView titleView;

    private TextView emptyView;

    ExpandableListView historyList;

    HistoryExpandableAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        MyApplication app = (MyApplication) this.getApplication();
        app.addActivity(this);

        titleView = (TitleView) findViewById(R.id.title_favorite);
        titleView.setTitle(R.string.title_favorite);
        titleView.setLeftButton(R.drawable.ic_back_white, new MyFavoriteBackListener(this));

        emptyView = (TextView) findViewById(R.id.TextView_text_favorite);
        emptyView.setText("您还没有收藏哦~\n在“例句”或“我的订单”里试试收藏一下吧~");

        historyList = (ExpandableListView) findViewById(R.id.listView_favorite);
        // The adapter takes a name prefix, a second name and a flag whose meanings live in
        // HistoryExpandableAdapter; SampleTranslateActivity builds the same class with other
        // values.
        historyAdapter = new HistoryExpandableAdapter(this, "db_history_",
                "ca_history", true);
        historyList.setAdapter(historyAdapter);
        // Bound as the list's empty view, the hint is shown by the list itself only while the
        // adapter reports no groups.
        historyList.setEmptyView(emptyView);
        historyList.setOnGroupExpandListener(new MyFavoriteGroupExpandListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy is the adapter's last use, so it is closed here; the null check guards the
        // case where the field was never assigned.
        if (historyAdapter != null) {
            historyAdapter.close();
        }
        ((MyApplication) this.getApplication()).removeActivity(this);
    }
}
