/*
 * Refresh button on the history title bar. It asks for one immediate poll of order status. The
 * checks run in order: the rapid-click throttle, login, network availability, then a nonzero
 * current-order value in preferences. Each failed check shows its own toast instead of polling.
 */
package com.cyroren.android;

import android.view.View;
import android.widget.Toast;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

/**
 * {@link HistoryFragment} title bar listener.
 *
 */
class HistoryPollingTitleListener implements TitleView.OnRightClickListener {
    
    final HistoryFragment fragment;

    HistoryPollingTitleListener(HistoryFragment f) {
        fragment = f;
    }

    @Override
    public void onRightClick(View v) {
        if(!ClickThrottle.isRapidClick()){
         // 刷新所有记录。
            if(!UserPrefs.isLogin(fragment.activity)){
                ToastUtil.showToast(fragment.activity.getApplicationContext(), "您登录后才能操作", Toast.LENGTH_SHORT);
            } else if(!NetworkUtil.isNetworkAvailable(fragment.activity.getApplicationContext())){
                ToastUtil.showToast(fragment.activity.getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
            } else {
                // A value of zero means no pending order, so no poll is made.
                // TranslateSendActivity calls nextOrder on this counter after a successful send.
                if(UserPrefs.getCurOrder(fragment.activity) == 0){
                    ToastUtil.showToast(fragment.activity.getApplicationContext(), "好像没有未完成的订单哦", Toast.LENGTH_SHORT);
                } else {
                    // Starts a single poll, unlike the repeating poll started after an order is
                    // sent. The tag string is passed to the polling utility as given.
                    PollingManagerUtil.startSinglePolling(fragment.activity, "client_single_polling_toast");
                }
            }
        }
    }

} // End class
