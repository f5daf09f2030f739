/*
 * Shows the user's account details and a logout flow. onCreate loads email, login id and mobile
 * through AccountInfoTask when the network is up, and wires the password and logout buttons.
 * LogoutTask clears the login flag and returns RESULT_FIRST_USER with tab 3. MainActivity catches
 * that for request code REQUEST_CODE_ACCOUNT and relaunches on the settings tab. A destroyed flag
 * stops the late account-info reply from writing to the views.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountActivity extends Activity {
    /**
     * MainActivity's onActivityResult matches this value to detect a result from this screen.
     */
    public static final int REQUEST_CODE_ACCOUNT = 6;

    /**
     * Set in onDestroy and checked by AccountInfoTask before it writes to the views, because the
     * reply can arrive after the activity is gone.
     */
    private boolean destroyed = false;
    /**
     * Tab index 3 is the settings fragment in MainActivity's fragments array; it goes back as the
     * "fragment" extra after logout.
     */
    private int settingsTab = 3;
    HttpClient httpClient;

    private TitleView titleView;
    TextView emailView;
    TextView loginIdView;
    TextView mobileView;

    private View modifyPasswordButton;
    private View logoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        MyApplication app = (MyApplication) getApplication();
        httpClient = app.getHttpClient();
        app.addActivity(this);

        titleView = (TitleView) findViewById(R.id.title_myaccount);
        titleView.setTitle(R.string.title_myaccount);
        titleView.setLeftButton(R.drawable.ic_back_white, new MyAccountBackListener(this));
        titleView.setRightButtonText(R.string.butt_txt_modify, new MyAccountEditProfileListener(this));

        emailView = (TextView) findViewById(R.id.TextView_mail_account);
        loginIdView = (TextView) findViewById(R.id.TextView_name_account);
        mobileView = (TextView) findViewById(R.id.TextView_mobile_account);

        // Without a network the fields stay empty, but the buttons below are still wired.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(), "您的网络还没连接好哦",
                    Toast.LENGTH_SHORT);
        } else {
            // load user info
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("uuid", UserPrefs
                    .getUuid(MyAccountActivity.this)));
            new AccountInfoTask().execute(httpClient,
                    "http://203.0.113.10:8080/AppServer/getUserInfo.json",
                    nvps);
        }

        modifyPasswordButton = findViewById(R.id.modifypwd_account);
        modifyPasswordButton.setOnClickListener(new MyAccountChangePasswordListener(this));
        logoutButton = findViewById(R.id.logout_account);
        logoutButton.setOnClickListener(new MyAccountLogoutPromptListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        MyApplication app = (MyApplication) getApplication();
        app.removeActivity(this);
    }

    /**
     * On "200" it reads the "user" object at the top level of the reply, next to "result", and
     * fills the three views. "501", "502" and "503" show toasts. A false result shows the
     * unstable-network message.
     */
    private class AccountInfoTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                try {
                    JSONObject r = this.result.getJSONObject("result");
                    String ec = r.getString("statusCode");
                    if (ec.equals("200")) {
                        JSONObject u = this.result.getJSONObject("user");
                        if (!MyAccountActivity.this.destroyed) {
                            MyAccountActivity.this.loginIdView.setText(u.getString("login_id"));
                            MyAccountActivity.this.emailView.setText(u.getString("email"));
                            MyAccountActivity.this.mobileView.setText(u.getString("mobile"));
                        }
                    } else if (ec.equals("501")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "输入错误", Toast.LENGTH_SHORT);
                    } else if (ec.equals("502")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "用户已退出，退出后请重新登陆", Toast.LENGTH_SHORT);
                    } else if (ec.equals("503")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "用户名不存在", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showToast(MyAccountActivity.this.getApplicationContext(),
                        R.string.common_network_not_stable, Toast.LENGTH_SHORT);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

    /**
     * Confirm and cancel are handled by MyAccountLogoutConfirmListener and
     * MyAccountDismissListener.
     */
    final void showLogoutDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("退出登陆");
        builder.setMessage("退出登录后您就收不到翻译结果了，是否确定退出?");
        builder.setPositiveButton("确定", new MyAccountLogoutConfirmListener(MyAccountActivity.this));
        builder.setNegativeButton("取消", new MyAccountDismissListener(MyAccountActivity.this));
        builder.show();
    }

    /**
     * Any parsed reply is treated as a successful logout.
     */
    class LogoutTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                try {
                    JSONObject r = this.result.getJSONObject("result");
                    // The status code is read but not compared: if the key is missing, the
                    // JSONException skips the logout, and any present value continues.
                    r.getString("statusCode");
                    ToastUtil.showToast(getApplicationContext(), "退出登录成功",
                            Toast.LENGTH_SHORT);
                    // finish myself, set logout mark in preferences
                    // update login status
                    UserPrefs.setLogin(MyAccountActivity.this, false);
                    Intent intent = new Intent();
                    intent.putExtra("fragment", settingsTab);
                    // RESULT_FIRST_USER with "fragment" set to 3 makes MainActivity restart on the
                    // settings tab with the now logged-out layout.
                    setResult(RESULT_FIRST_USER, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // After a network failure the login flag is left as it was and the screen stays
                // open.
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
