/*
 * Checks the advice form and, if it passes, starts the activity's submit task with the form fields
 * as name/value pairs. The checks run in order: the rapid-click throttle, then empty content, then
 * network availability. Each failed check shows a toast and sends nothing.
 */
package com.cyroren.android;

import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * {@link AdviceActivity} click listener.
 *
 */
class AdviceSubmitClickListener implements View.OnClickListener {
    
    final AdviceActivity activity;
    
    AdviceSubmitClickListener(AdviceActivity adviceActivity) {
        activity = adviceActivity;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            // Only an exactly empty string is rejected, so content made only of spaces still
            // passes and is submitted.
            if(activity.contentEdit.getText().toString().equals("")){
                
                ToastUtil.showToast(activity.getApplicationContext(), R.string.activity_advice_toast_content_empty, Toast.LENGTH_SHORT);
            } else if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
                ToastUtil.showToast(activity.getApplicationContext(), R.string.common_network_not_connected, Toast.LENGTH_SHORT);
            } else {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The content value is the typed text with the user name and user id appended,
                // each after a slash, as in text/name/id.
                params.add(new BasicNameValuePair("advice_content", activity.contentEdit.getText().toString()
                        + "/" + UserPrefs.getUsr(activity) + "/" + UserPrefs.getIdUser(activity)));
                params.add(new BasicNameValuePair("advice_contact", activity.contactEdit.getText().toString()));
                
                // SubmitTask is an inner class, so it is created through the activity instance,
                // and it uses the activity's shared HTTP client.
                activity.new SubmitTask().execute(activity.httpClient, "http://203.0.113.10:8080/TranslateServer/sendAdvice.json", params);
            }
        }
    }
    
} // End class
