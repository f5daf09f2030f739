/*
 * Loads at construction, from the named database, either the favorite record ids or the ids of one
 * category, and keeps the matching records in a list. Each record is a group row with a short
 * preview and exactly one child, a new ResultView filled from the record's request and result
 * files. Binding a child sets the package-private fields record, origText and resultText, and
 * gives the listeners this adapter. The adapter owns its RecordDao, so close must be called when
 * it is replaced or dropped.
 */
package com.cyroren.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyroren.android.storage.Record;
import com.cyroren.android.storage.RecordDao;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.view.ResultView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records of one database in an expandable list: one group row per record, its child a
 * {@link ResultView}. Used by {@link HistoryFragment}, {@link MyFavoriteActivity} and
 * {@link SampleTranslateActivity}.
 */
public class HistoryExpandableAdapter extends BaseExpandableListAdapter {

    final Context context;

    /**
     * Opened in the constructor and closed by close; HistoryFavoriteClickListener writes favorite
     * changes through it.
     */
    final RecordDao recordDao;

    /**
     * Filled once in the constructor and never reloaded; to show new data a caller builds a new
     * adapter.
     */
    private final List<Record> records = new ArrayList<Record>();

    /**
     * The record whose child view was bound last; only one group is open at a time.
     */
    Record record;

    /**
     * Full text of the last bound record's request file; stays "" for audio or image requests and
     * when the file is missing.
     */
    String origText = "";

    /**
     * Full text of the last bound record's result file; stays "" while pending, for audio results
     * and when the file is missing.
     */
    String resultText = "";

    public HistoryExpandableAdapter(Context context, String db, String category, boolean favoritesOnly) {
        this.context = context;
        recordDao = new RecordDao(context, db);
        // With favoritesOnly set, the category is ignored.
        List<Integer> ids = favoritesOnly ? recordDao.findFavoriteIds() : recordDao.findIdsByCategory(category);
        // 订单最新的在前
        if (db.equals("db_history_")) {
            // Only the history database is reversed; every other database keeps the DAO's order.
            Collections.reverse(ids);
        }
        for (Integer id : ids) {
            Record r = recordDao.findByIdRow(id);
            // Ids whose row is not found are skipped, so group positions index this list, not
            // record ids.
            if (r != null) {
                records.add(r);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each record has exactly one child, its ResultView.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child object is the same record as its group.
        return records.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions; hasStableIds returns false since a reload can put another record at
        // the same position.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, so every field set below must be set on each call.
            convertView = LayoutInflater.from(context).inflate(R.layout.favorite_item, parent, false);
        }
        Record r = records.get(groupPosition);
        TextView text = (TextView) convertView.findViewById(R.id.textView_favorite);
        String line;
        int icon = 0;
        // Text requests preview the file's trimmed text, cut to 30 characters plus "…": a
        // 45-character text shows its first 30 and the ellipsis, and a missing file gives "".
        if ("TXT".equals(r.getFormatRequest())) {
            line = FileUtil.fileExists(r.getUrlRequest()) ? FileUtil.readFile(r.getUrlRequest()).trim() : "";
            if (line.length() > 30) {
                line = line.substring(0, 30) + "…";
            }
        } else if ("AUD".equals(r.getFormatRequest())) {
            line = "语音";
            icon = R.drawable.ic_trans_sound;
        } else {
            line = "图片";
            icon = R.drawable.ic_trans_pic;
        }
        // An empty result url means the result has not arrived yet.
        if (isEmpty(r.getUrlResult())) {
            line = line + "（翻译中）";
        }
        if (!isEmpty(r.getTimeRequest())) {
            // The time goes on a line of its own: time T and text "abc" give "T\nabc".
            line = r.getTimeRequest() + "\n" + line;
        }
        text.setText(line);
        // An icon of 0 means no drawable, which also clears the icon left by a recycled image or
        // audio row.
        text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh view each time: ResultView's setters only reveal parts, never hide them again.
        ResultView view = new ResultView(context);
        // Overwritten on each bind, so it names the record bound last.
        record = records.get(groupPosition);
        // Reset first so a record without readable text does not keep the previous record's text.
        origText = "";
        resultText = "";
        if (!isEmpty(record.getTimeRequest())) {
            view.setTextTime(record.getTimeRequest());
        }

        if ("TXT".equals(record.getFormatRequest())) {
            if (FileUtil.fileExists(record.getUrlRequest())) {
                origText = FileUtil.readFile(record.getUrlRequest());
                view.setTextOrin(origText);
            } else {
                // With the file missing, origText stays "" while the view shows the warning.
                view.setTextOrin("未找到相关文件，文件可能被破坏！");
            }
            view.orinText.setOnClickListener(new ExtraTextResultClickListener(this));
        } else if ("AUD".equals(record.getFormatRequest())) {
            view.setPlayOrinButton(new ExtraAudioResultClickListener(this));
        } else {
            view.setImageOrin(record.getUrlRequest());
            view.orinImage.setOnClickListener(new ImageResultClickListener(this));
        }

        // A pending result gets a placeholder and no listener.
        if (isEmpty(record.getUrlResult())) {
            view.setTextResult("正在翻译，请稍候~");
        } else if ("TXT".equals(record.getFormatResult())) {
            if (FileUtil.fileExists(record.getUrlResult())) {
                resultText = FileUtil.readFile(record.getUrlResult());
                view.setTextResult(resultText);
            } else {
                view.setTextResult("未找到相关文件，文件可能被破坏！");
            }
            view.resultText.setOnClickListener(new TextResultClickListener(this));
        } else {
            // Any result format other than TXT is treated as audio.
            view.setPlayResultButton(new AudioResultClickListener(this));
        }

        view.favoriteCheckBox.setChecked("T".equals(record.getFavorite()));
        // The listener keeps this record itself, so later binds that change the record field do
        // not change which record it updates.
        view.setCheckBoxFavorite(new HistoryFavoriteClickListener(this, record));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void close() {
        // Closes the DAO's database; the adapter must not read or update records after this.
        recordDao.closeDb();
    }

    /**
     * Null and "" count as empty.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
