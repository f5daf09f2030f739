/*
 * File management screen with three buttons under a title bar whose back button finishes through
 * FileBackListener. showCleanConfirmDialog is package-private so listeners in the package can open
 * the confirmation; 确定 goes to FileClearHistoryListener and 取消 to FileDismissListener. The
 * activity registers with the application on create and unregisters on destroy.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import com.cyroren.android.util.MyApplication;
import com.cyroren.android.view.TitleView;

/**
 * File management: clears the history of orders.
 */
public class FileActivity extends Activity {

    private TitleView titleView;

    /**
     * Each button gets its own listener, each built with this activity.
     */
    private Button outButton, inButton, cleanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        ((MyApplication) getApplication()).addActivity(this);

        titleView = (TitleView) findViewById(R.id.title_file);
        titleView.setTitle("文件管理");
        titleView.setLeftButton(R.drawable.ic_back_white, new FileBackListener(this));

        outButton = (Button) findViewById(R.id.button_out_file);
        outButton.setOnClickListener(new FileNoOpClickListener(this));
        inButton = (Button) findViewById(R.id.button_in_file);
        inButton.setOnClickListener(new FileIgnoreClickListener(this));
        cleanButton = (Button) findViewById(R.id.button_clean_file);
        cleanButton.setOnClickListener(new FileActionClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MyApplication) getApplication()).removeActivity(this);
    }

    /**
     * Nothing is cleared here; the history is only touched when the positive button's listener
     * runs.
     */
    final void showCleanConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("清除历史记录");
        builder.setMessage("确定要清除所有订单记录吗？清除后无法恢复。");
        builder.setPositiveButton("确定", new FileClearHistoryListener(this));
        builder.setNegativeButton("取消", new FileDismissListener(this));
        builder.show();
    }
}
