/*
 * Asks the server to reset the password for an email address and reports the outcome by status
 * code. onCreate registers the activity with the application, takes the shared HttpClient and
 * pre-fills the email field from SettingUtil, and the submit listener receives this activity.
 * ResetPasswordTask.handleResult maps each known status code to a toast and finishes the activity
 * only on success.
 */
package com.cyroren.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.SettingUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view is shown for resetting the password.
 * 
 * @see Activity
 */
public class ResetPasswordActivity extends Activity {

    private TitleView titleView;
    
    private Button resetButton;
    
    EditText emailEdit;

    HttpClient httpClient;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        MyApplication app = (MyApplication) this.getApplication();
        httpClient  = app.getHttpClient();
        app.addActivity(this);

        titleView = (TitleView) findViewById(R.id.title_resetpwd);
        titleView.setTitle(R.string.title_resetpwd);
        titleView.setLeftButton(R.drawable.ic_back_white, new ResetPasswordBackListener(this));
        
        emailEdit = (EditText) findViewById(R.id.editText_mail_resetpwd);
        // The stored email is shown so the user can submit without typing it; whatever SettingUtil
        // returns is set into the field directly.
        emailEdit.setText(SettingUtil.getEmail(this));

        resetButton = (Button)findViewById(R.id.button_reset_resetpwd);
        resetButton.setOnClickListener(new ResetPasswordSubmitListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override
    public void onDestroy() {
        // No progress dialog is kept on this screen, so only the registration with the application
        // object is undone.
        super.onDestroy();
        ((MyApplication) this.getApplication()).removeActivity(this);
    }
    
    /**
     * Password reset request. A true result means the result field holds a server reply; false means no
     * usable reply arrived.
     */
    class ResetPasswordTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Object result) {
            this.handleResult((Boolean) result);
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            this.handleProgress((Integer[]) values);
        }

        protected void handleProgress(Integer... values) {
            super.onProgressUpdate(values);
        }
        
        protected void handleResult(Boolean result) {
            // The base onPostExecute runs before the reply is inspected.
            super.onPostExecute(result);
            if (result) {
                try {
                    // The reply must hold a "result" object with a string "statusCode"; if either
                    // is missing the JSONException is only logged and the user sees nothing.
                    JSONObject resultObj = this.result.getJSONObject("result");
                    String statusCode = resultObj.getString("statusCode");
                    // Codes are matched as strings: 200 finishes after a long toast, while 501,
                    // 503, 504 and 505 each show a short toast and leave the screen open for
                    // another try; any other code shows nothing.
                    if (statusCode.equals("200")) {
                        ToastUtil.showToast(ResetPasswordActivity.this.getApplicationContext(), "密码重置成功，请登录注册邮箱查看新密码！", Toast.LENGTH_LONG);
                        ResetPasswordActivity.this.finish();
                    } else if (statusCode.equals("501")) {
                        ToastUtil.showToast(ResetPasswordActivity.this.getApplicationContext(), "输入错误", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("503")) {
                        ToastUtil.showToast(ResetPasswordActivity.this.getApplicationContext(), "用户名不存在", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("504")) {
                        ToastUtil.showToast(ResetPasswordActivity.this.getApplicationContext(), "服务器错误，请稍后重试", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("505")) {
                        ToastUtil.showToast(ResetPasswordActivity.this.getApplicationContext(), "用户没有被激活", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
            } else {
                // False means no usable reply, so the user gets the generic unstable-network
                // message.
                ToastUtil.showToast(ResetPasswordActivity.this.getApplicationContext(), R.string.common_network_not_stable, Toast.LENGTH_SHORT);
            }
        }
    }
}
