/*
 * Shows the profile editor. The mail, name and mobile fields are filled from intent extras, and
 * saving is handed to ModifyProfileSaveListener. UpdateProfileTask maps the server's status code
 * to a toast and finishes the activity on success. Registration with the application object in
 * onCreate is undone in onDestroy.
 */
package com.cyroren.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyProfileActivity extends Activity {
    HttpClient httpClient;
    private TitleView titleView;
    TextView mailView;
    EditText nameInput;
    EditText mobileInput;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_profile);

        MyApplication app = (MyApplication) getApplication();
        httpClient = app.getHttpClient();
        app.addActivity(this);

        titleView = (TitleView) findViewById(R.id.title_modifyprofile);
        titleView.setTitle(R.string.title_modifyprofile);
        titleView.setLeftButton(R.drawable.ic_back_white, new ModifyProfileBackListener(this));
        mailView = (TextView) findViewById(R.id.editText_mail_modifyprofile);
        nameInput = (EditText) findViewById(R.id.editText_name_modifyprofile);
        mobileInput = (EditText) findViewById(R.id.editText_mobile_modifyprofile);
        // The extras are read as Serializable and cast to String, so the caller must put Strings
        // under "mail", "name" and "mobile".
        mailView.setText((String) getIntent().getSerializableExtra("mail"));
        nameInput.setText((String) getIntent().getSerializableExtra("name"));
        mobileInput.setText((String) getIntent().getSerializableExtra("mobile"));
        saveButton = (Button) findViewById(R.id.button_modifyprofile_modifyprofile);
        saveButton.setOnClickListener(new ModifyProfileSaveListener(this));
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
     * A false result shows the unstable-network toast. Otherwise "200" finishes the screen, "501",
     * "502" and "504" show their messages, and any other code does nothing.
     */
    class UpdateProfileTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                try {
                    JSONObject r = this.result.getJSONObject("result");
                    String ec = r.getString("statusCode");
                    if (ec.equals("200")) {
                        ToastUtil
                                .showToast(getApplicationContext(), "您的资料已更新",
                                        Toast.LENGTH_SHORT);
                        ModifyProfileActivity.this.finish();
                    } else if (ec.equals("501")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "输入错误", Toast.LENGTH_SHORT);
                    } else if (ec.equals("502")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "用户未登陆", Toast.LENGTH_SHORT);
                    } else if (ec.equals("504")) {
                        ToastUtil.showToast(getApplicationContext(),
                                "服务器错误，请稍后再试", Toast.LENGTH_SHORT);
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
