/*
 * History tab: sets up a title bar with a refresh button, a first-use hint and an expandable list.
 * The list is filled with a new HistoryExpandableAdapter over db_history_ whenever the fragment is
 * shown or resumes while shown. Each reload closes the previous adapter's database, and onDestroy
 * closes the last one.
 */
package com.cyroren.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

/**
 * The orders of the history database (tab 1), one expandable group per order.
 */
public class HistoryFragment extends Fragment {

    private View rootView;
    FragmentActivity activity;

    private TitleView titleView;
    private TextView emptyText;

    /**
     * Package-private so classes in the package given this fragment can reach the hint views.
     */
    TextView hintText, hintOkText;
    View hintDivider;

    ExpandableListView listView;
    /**
     * Null until the first load, then replaced on each load.
     */
    HistoryExpandableAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();
        activity = getActivity();

        // 标题栏，右边按钮刷新订单结果
        titleView = (TitleView) rootView.findViewById(R.id.title_history);
        titleView.setTitle("我的订单");
        titleView.setRightButtonText(R.string.butt_txt_refresh, new HistoryPollingTitleListener(this));

        // 首次提示
        hintText = (TextView) rootView.findViewById(R.id.TextView_hint_his);
        hintOkText = (TextView) rootView.findViewById(R.id.TextView_hint_ok_his);
        hintDivider = rootView.findViewById(R.id.hint_his_divider);
        hintOkText.setOnClickListener(new HistoryHideViewsListener(this));
        // The hint is shown only while UserPrefs still reports the first translate.
        if (!UserPrefs.isFirstTranslate(activity)) {
            hintText.setVisibility(View.GONE);
            hintOkText.setVisibility(View.GONE);
            hintDivider.setVisibility(View.GONE);
        }

        emptyText = (TextView) rootView.findViewById(R.id.TextView_text_his);
        listView = (ExpandableListView) rootView.findViewById(R.id.listView_his);
        // The empty text is shown instead of the list while the adapter has no groups.
        listView.setEmptyView(emptyText);
        listView.setOnGroupExpandListener(new HistoryGroupExpandListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切换到本页时重新读取订单（新订单、下载的结果、清除的记录）
        if (!hidden && listView != null) {
            loadHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 也包括从结果页返回
        if (!isHidden() && listView != null) {
            loadHistory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }

    private void loadHistory() {
        // The old adapter is closed before being replaced, so its database is not left open.
        if (adapter != null) {
            adapter.close();
        }
        // History category, not favorites only.
        adapter = new HistoryExpandableAdapter(activity, "db_history_", "ca_history", false);
        listView.setAdapter(adapter);
    }
}
