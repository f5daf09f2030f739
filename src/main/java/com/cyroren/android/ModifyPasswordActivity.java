/*
 * Shows the change-password form, with old, new and confirm fields and a submit button whose
 * handling is given to ModifyPasswordSubmitListener. UpdatePasswordTask turns the server's reply
 * into a toast and closes the screen on success. onCreate registers the activity with the
 * application object and onDestroy removes it.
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
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordActivity extends Activity {
    /**
     * The client and input fields are package-private, so classes in the same package can reach
     * them.
     */
    HttpClient httpClient;
    private TitleView titleView;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        MyApplication app = (MyApplication) getApplication();
        httpClient = app.getHttpClient();
        app.addActivity(this);

        titleView = (TitleView) findViewById(R.id.title_modifypwd);
        titleView.setTitle(R.string.title_modifypwd);
        titleView.setLeftButton(R.drawable.ic_back_white, new ModifyPasswordBackListener(this));
        oldPasswordInput = (EditText) findViewById(R.id.editText_old_modifypwd);
        newPasswordInput = (EditText) findViewById(R.id.editText_new_modifypwd);
        confirmPasswordInput = (EditText) findViewById(R.id.editText_newnew_modifypwd);
        submitButton = (Button) findViewById(R.id.button_modify_modifypwd);
        submitButton.setOnClickListener(new ModifyPasswordSubmitListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication app = (MyApplication) getApplication();
        app.removeActivity(this);
    }

    /**
     * A false result means the request itself failed, and the activity shows the unstable-network
     * message. Otherwise, result.statusCode picks the outcome.
     */
    class UpdatePasswordTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                try {
                    JSONObject r = this.result.getJSONObject("result");
                    String ec = r.getString("statusCode");
                    // Only "200" closes the screen. "501", "502", "503", "504" and "506" each show
                    // their own toast and keep the form open. Any other code does nothing.
                    if (ec.equals("200")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "密码修改成功", Toast.LENGTH_SHORT);
                        ModifyPasswordActivity.this.finish();
                    } else if (ec.equals("501")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "输入错误", Toast.LENGTH_SHORT);
                    } else if (ec.equals("502")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "用户已退出，退出后请重新登陆", Toast.LENGTH_SHORT);
                    } else if (ec.equals("503")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "用户名不存在", Toast.LENGTH_SHORT);
                    } else if (ec.equals("504")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "服务器错误，请稍后重试", Toast.LENGTH_SHORT);
                    } else if (ec.equals("506")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "原密码错误，请输入正确密码", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showToast(getApplicationContext(),
                        R.string.common_network_not_stable, Toast.LENGTH_SHORT);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

}
