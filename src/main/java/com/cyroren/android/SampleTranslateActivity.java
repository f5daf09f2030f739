/*
 * Lists sample titles and shows the selected sample's entries in an expandable list. onCreate
 * loads the samples from SettingUtil, copies each sample's "title" into titles in the same order,
 * and opens the first sample's data, named by its "name" value, in a HistoryExpandableAdapter.
 * TitleAdapter highlights the selected title by position, the select and expand listeners receive
 * this activity, and onDestroy closes the detail adapter.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyroren.android.util.SettingUtil;
import com.cyroren.android.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A view is shown for displaying sample translations in a list view.
 * 
 * @see Activity
 */
public class SampleTranslateActivity extends Activity {

    private TitleView titleView;

    ExpandableListView detailList;

    /**
     * Stays null when there are no samples, which is why onDestroy checks it.
     */
    HistoryExpandableAdapter detailAdapter;

    private ListView titleList;

    TitleAdapter titleAdapter;

    /**
     * Each map is read for its "title" key, and the first map also for its "name" key, which
     * selects the data opened in detailAdapter.
     */
    List<Map<String, String>> samples;

    /**
     * Index i holds the title of samples.get(i), so list positions map straight onto samples.
     */
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_translate);

        titleView = (TitleView) findViewById(R.id.title_sample);
        titleView.setTitle(R.string.title_sample);
        titleView.setLeftButton(R.drawable.ic_back_white, new SampleTranslateBackListener(this));

        samples = SettingUtil.getSamples(this);

        titles = new ArrayList<String>();
        for (int i = 0; i < samples.size(); i++) {
            titles.add(samples.get(i).get("title"));
        }

        titleList = (ListView) findViewById(R.id.listView_title_sample);
        titleAdapter = new TitleAdapter();
        titleList.setAdapter(titleAdapter);
        titleList.setOnItemClickListener(new SampleTranslateSampleSelectListener(this));

        detailList = (ExpandableListView) findViewById(R.id.listView_detail_sample);
        // With no samples nothing is opened and no title is highlighted, leaving the detail list
        // without an adapter.
        if (samples.size() != 0) {
            detailAdapter = new HistoryExpandableAdapter(this, "db_samples",
                    samples.get(0).get("name"), false);
            detailList.setAdapter(detailAdapter);
            titleAdapter.setSelectedPosition(0);
            // Invalidating makes the list redraw its rows so the new selection colour shows.
            titleAdapter.notifyDataSetInvalidated();
        }
        detailList.setOnGroupExpandListener(new SampleTranslateGroupExpandListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailAdapter != null) {
            detailAdapter.close();
        }
    }

    final void showHintDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("这个一定要告诉你~");
        builder.setMessage("展开后，下面的文字框是可以点进去的哦~");
        builder.setPositiveButton("我知道了", new SampleTranslateDismissListener(this));
        // Not cancelable, so neither the back key nor an outside tap closes it; only the positive
        // button does.
        builder.setCancelable(false);
        builder.show();
    }

    class TitleAdapter extends BaseAdapter {
        private TextView itemText;

        /**
         * -1 matches no row, so nothing is highlighted until a position is set.
         */
        private int selectedPosition = -1;

        private TitleAdapter() {}

        @Override
        public int getCount() {
            return SampleTranslateActivity.this.titles.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a sample; callers look up titles or samples
            // by that index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and the text and colour are set on every call, so a
            // recycled row never keeps another row's highlight.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        android.R.layout.simple_list_item_1, null);
            }

            itemText = (TextView) convertView.findViewById(android.R.id.text1);
            itemText.setText(titles.get(position));
            if (selectedPosition == position) {
                itemText.setTextColor(getResources().getColor(R.color.hiyi_blue));
            } else {
                itemText.setTextColor(getResources().getColor(R.color.hiyi_black1));
            }
            return convertView;
        }
    }
}
