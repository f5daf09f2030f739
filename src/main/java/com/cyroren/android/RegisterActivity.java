/*
 * Collects registration details and sends them through a nested task that reads the server's JSON
 * reply by status code. onCreate registers the activity with the application, takes the shared
 * HttpClient from it, and pre-fills the name field when a stored user name exists. The submit
 * listener receives this activity. RegisterTask.handleResult then runs on the UI thread, where it
 * may save the email, finish the activity or show a toast, and it dismisses the progress dialog
 * last.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.ProgressDialog;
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
 * A view is shown for user registering.
 * 
 * @see Activity
 */
public class RegisterActivity extends Activity {
    
    private TitleView titleView;
    
    EditText emailEdit;
    
    EditText pwdEdit;
    
    EditText pwdConfirmEdit;
    
    EditText nameEdit;
    
    EditText mobileEdit;
    
    private Button registerButton;
    
    HttpClient httpClient;
    
    /**
     * Null whenever no dialog is showing; onDestroy and the task's result handler both dismiss it
     * and reset it to null, so whichever runs second finds null and does nothing.
     */
    ProgressDialog progressDialog = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        MyApplication app = (MyApplication) this.getApplication();
        httpClient  = app.getHttpClient();
        app.addActivity(this);
        
        titleView = (TitleView) findViewById(R.id.title_register);
        titleView.setTitle(R.string.title_register);
        titleView.setLeftButton(R.drawable.ic_back_white, new RegisterBackListener(this));
        
        emailEdit = (EditText) findViewById(R.id.editText_mail_register);
        nameEdit = (EditText) findViewById(R.id.editText_name_register);
        mobileEdit = (EditText) findViewById(R.id.editText_mobile_register);
        pwdEdit = (EditText) findViewById(R.id.editText_pwd_register);
        pwdConfirmEdit = (EditText) findViewById(R.id.editText_pwdpwd_register);
        // The name is filled only when one is stored, so otherwise the field keeps its layout
        // default.
        if (SettingUtil.hasUserName(this)) {
            nameEdit.setText(SettingUtil.getUserName(this));
        }

        registerButton = (Button) findViewById(R.id.button_register_register);
        registerButton.setOnClickListener(new RegisterSubmitListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from leaking its window when the activity is destroyed
        // while a request is still pending.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        ((MyApplication) this.getApplication()).removeActivity(this);
    }
    
    /**
     * Registration request. A true result means the result field holds a server reply to inspect; false
     * means no usable reply arrived.
     */
    class RegisterTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Object result) {
            // Casts the untyped result back to Boolean and hands it to the typed handler below.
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
            // The base class's onPostExecute runs first, before the reply is read.
            super.onPostExecute(result);
            if (result) {
                try {
                    // Expects a reply shaped like {"result": {"statusCode": "..."}}; a missing key
                    // throws JSONException, which is only logged, so no toast appears, but the
                    // dialog is still dismissed below.
                    JSONObject resultObj = this.result.getJSONObject("result");
                    String statusCode = resultObj.getString("statusCode");
                    // Status codes are compared as strings; any code other than 200, 501, 504 or
                    // 506 falls through with no message to the user.
                    if (statusCode.equals("200")) {
                        // On 200 the button is made unclickable before finish, so a second tap
                        // cannot submit again while the activity closes; the entered email is
                        // saved through SettingUtil.
                        registerButton.setClickable(false);
                        SettingUtil.saveEmail(RegisterActivity.this, emailEdit.getText().toString());
                        ToastUtil.showToast(RegisterActivity.this.getApplicationContext(), "欢迎注册，请进入邮箱并激活账户", Toast.LENGTH_LONG);
                        RegisterActivity.this.finish();
                    } else if (statusCode.equals("501")) {
                        ToastUtil.showToast(RegisterActivity.this.getApplicationContext(), "邮箱和密码不能为空", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("504")) {
                        ToastUtil.showToast(RegisterActivity.this.getApplicationContext(), "服务器错误，请稍后重试", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("506")) {
                        ToastUtil.showToast(RegisterActivity.this.getApplicationContext(), "此邮箱已被注册", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // False means no usable reply, which is reported as an unstable network rather
                // than a server status.
                ToastUtil.showToast(RegisterActivity.this.getApplicationContext(), R.string.common_network_not_stable, Toast.LENGTH_SHORT);
            }
            // Runs on every outcome, including a JSON error, so the dialog does not stay up once
            // the reply is handled.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
