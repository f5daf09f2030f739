/*
 * Checks the login form and starts the activity's login task. The checks run in order: the
 * rapid-click throttle, both fields non-empty, each field at most 40 characters, then network
 * available. Any failed check shows a toast. The request carries the email, the stored device id,
 * and a password value made by encrypting a JSON object that holds both the email and the
 * password.
 */
package com.cyroren.android;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.CryptoUtil;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * {@link LoginActivity} submit listener.
 *
 */
class LoginSubmitClickListener implements View.OnClickListener {

    final LoginActivity activity;
    
    LoginSubmitClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            if(activity.idEditText.getText().toString().equals("") || activity.passwordEditText.getText().toString().equals("")){
                ToastUtil.showToast(activity.getApplicationContext(), "请输入邮箱和密码", Toast.LENGTH_SHORT);
            } else if (activity.idEditText.getText().toString().length() > 40 || activity.passwordEditText.getText().toString().length() > 40) {
                ToastUtil.showToast(activity.getApplicationContext(), "您输入的邮箱或密码长度超出范围", Toast.LENGTH_SHORT);
            } else if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
                ToastUtil.showToast(activity.getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
            } else {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("email", activity.idEditText.getText().toString()));
                params.add(new BasicNameValuePair("device_id", UserPrefs.getDid(activity)));
                
                // If building or encrypting the JSON throws, the exception is printed and the
                // request still goes out with an empty password value.
                String encryptedPassword = "";
                try {
                    JSONObject j = new JSONObject();
                    j.put("email", activity.idEditText.getText().toString());
                    j.put("password", activity.passwordEditText.getText().toString());
                    encryptedPassword = CryptoUtil.encryptWithDateKey(j.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The key string is sent exactly as written, so changing its spelling changes the
                // field name the server receives.
                params.add(new BasicNameValuePair("encryped_password", encryptedPassword));
                
                // Logs the device id under the LoginActivity tag.
                Log.d("LoginActivity", UserPrefs.getDid(activity));
                
                // LoginTask is an inner class, so it is created through the activity and uses the
                // activity's shared HTTP client.
                activity.new LoginTask().execute(activity.httpClient, "http://203.0.113.10:8080/TranslateServer/login.json", params);
            }
        }
    }

} // End class
