/*
 * Collects feedback text and a contact field and handles the server reply for a submission.
 * onCreate wires the title back button and the submit button to listener classes and takes the
 * application's shared HttpClient. SubmitTask narrows the untyped task callbacks: progress goes on
 * as Integer values, and the final Boolean decides whether the JSON reply is read. The activity
 * registers itself with MyApplication on create and removes itself on destroy.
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

public class AdviceActivity extends Activity {

	private TitleView titleView;
	
	EditText contentEdit,contactEdit;
	private Button submitButton;

	/**
	 * Shared instance from MyApplication, not created per screen.
	 */
	HttpClient httpClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice);
		
		MyApplication app = (MyApplication)getApplication();
		httpClient = app.getHttpClient();
		
		app.addActivity(this);
		
		titleView = (TitleView)findViewById(R.id.title_advice);
		titleView.setTitle(R.string.title_advice);
		titleView.setLeftButton(R.drawable.ic_back_white, new AdviceBackListener(this));
		
		contentEdit = (EditText)findViewById(R.id.editText_advice);
		contactEdit = (EditText)findViewById(R.id.editText_contact_advice);
		
		submitButton = (Button)findViewById(R.id.button_advice);
		submitButton.setOnClickListener(new AdviceSubmitClickListener(this));
	}
	
	@Override
    public void onDestroy()
    {
        super.onDestroy();
        ((MyApplication)getApplication()).removeActivity(this);
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	class SubmitTask extends JsonRequestTask {

		@Override
		protected void onProgressUpdate(Object... values) {
			// The cast assumes every progress value published by the task is an Integer.
			handleProgress((Integer[]) values);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleResult((Boolean) result);
		}

		protected void handleProgress(Integer... values) {
			super.onProgressUpdate(values);
		}

		protected void handleResult(Boolean result) {
			// The parent's post-execute runs before the reply is read.
			super.onPostExecute(result);
			if (result) {
				try {
					// The parsed reply stored by JsonRequestTask; it is read only when the task
					// reported success.
					final JSONObject jsonObj = this.result;
					String statuCode = jsonObj.getJSONObject("result")
							.getString("statusCode");
					
					// Only "200" and "501" produce feedback; any other status code leaves the
					// screen open with no message.
					if (statuCode.equals("200")) {
						ToastUtil.showToast(getApplicationContext(), R.string.activity_advice_toast_ok, Toast.LENGTH_SHORT);
						
						// The screen closes only after a successful submission, so the user can
						// retry after an error.
						finish();
					} else if (statuCode.equals("501")) {
						// server error
						ToastUtil.showToast(getApplicationContext(), R.string.common_http_response_501,
								Toast.LENGTH_SHORT);
					}
				} catch (JSONException e) {
					// A reply without "result" or "statusCode" ends up here, and the user sees no
					// toast.
					e.printStackTrace();
				}
			} else {
				// A false result means the request itself failed, so a network message replaces
				// the status handling.
				ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable,
						Toast.LENGTH_SHORT);
			}
		}
	}

	
}
