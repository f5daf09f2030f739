/*
 * Settings tab: once the activity exists it wires each row to a listener built with this fragment,
 * and shows or hides rows by the login state in UserPrefs. VersionCheckTask reads the JSON answer
 * of an update check: a failed request or an empty message ends in a toast, while a non-empty
 * message opens a dialog on MainActivity whose buttons go to UpdateConfirmListener and
 * MainDismissDialogListener. The activity and the shared HttpClient sit in package-private fields.
 */
package com.cyroren.android;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.AndroidUtils;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab 3: account, charge, history cleaning, terms, advice, update check and about.
 */
public class SettingFragment extends Fragment {
	private View rootView;
	FragmentActivity activity;
	/**
	 * The application's shared client, read in onActivityCreated.
	 */
	HttpClient httpClient;

	private TitleView titleView;
	private Button registerButton, loginButton;
	private TextView versionText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_setting, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rootView = this.getView();
		activity = this.getActivity();
		httpClient = ((MyApplication) activity.getApplication()).getHttpClient();

		// 标题栏
		titleView = (TitleView) rootView.findViewById(R.id.title_setting);
		titleView.setTitle("设置");

		// 未登录或试用账号：注册、登录
		registerButton = (Button) rootView.findViewById(R.id.button_register_setting);
		registerButton.setOnClickListener(new OpenRegisterClickListener(this));
		loginButton = (Button) rootView.findViewById(R.id.button_login_setting);
		loginButton.setOnClickListener(new OpenLoginClickListener(this));
		boolean login = UserPrefs.isLogin(activity);
		// The register and login row stays visible when logged out and for a test login, and is
		// hidden only for a real login.
		if (login && !UserPrefs.isTestLogin(activity)) {
			rootView.findViewById(R.id.login_setting).setVisibility(View.GONE);
		}

		// 已登录：我的账户、充值
		rootView.findViewById(R.id.profile_setting).setOnClickListener(new OpenAccountClickListener(this));
		rootView.findViewById(R.id.account_setting).setOnClickListener(new OpenChargeClickListener(this));
		// Logged out, the profile and charge rows are hidden along with their dividers.
		if (!login) {
			rootView.findViewById(R.id.profile_setting).setVisibility(View.GONE);
			rootView.findViewById(R.id.profile_divider).setVisibility(View.GONE);
			rootView.findViewById(R.id.account_setting).setVisibility(View.GONE);
			rootView.findViewById(R.id.account_divider).setVisibility(View.GONE);
		}

		rootView.findViewById(R.id.clean_setting).setOnClickListener(new OpenFileClickListener(this));
		rootView.findViewById(R.id.term_setting).setOnClickListener(new OpenTermsClickListener(this));
		rootView.findViewById(R.id.advice_setting).setOnClickListener(new OpenAdviceClickListener(this));
		rootView.findViewById(R.id.update_setting).setOnClickListener(new CheckAppVersionClickListener(this));
		rootView.findViewById(R.id.about_setting).setOnClickListener(new OpenAboutClickListener(this));

		versionText = (TextView) rootView.findViewById(R.id.update_setting_version);
		// Shows the installed version name from AndroidUtils.
		versionText.setText("当前版本 " + AndroidUtils.getVersionName(activity));
	}

	class VersionCheckTask extends JsonRequestTask {
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// result is false when the request failed, before any JSON was read.
			if (!result) {
				ToastUtil.showToast(activity.getApplicationContext(), R.string.common_network_not_stable, Toast.LENGTH_SHORT);
				return;
			}
			try {
				JSONObject r = this.result.getJSONObject("result");
				// Only status 200 is handled.
				if (r.getString("statusCode").equals("200")) {
					String msg = r.getString("message");
					// An empty message means there is no newer version; otherwise the message
					// becomes the dialog text.
					if (msg == null || msg.equals("")) {
						ToastUtil.showToast(activity.getApplicationContext(), "已经是最新版本了", Toast.LENGTH_SHORT);
					} else {
						// The cast assumes the tab sits in MainActivity; any other host throws
						// ClassCastException.
						MainActivity main = (MainActivity) activity;
						AlertDialog.Builder dialog = new AlertDialog.Builder(main);
						dialog.setTitle("嗨译更新");
						dialog.setMessage(msg);
						dialog.setPositiveButton("确定", new UpdateConfirmListener(main));
						dialog.setNegativeButton("取消", new MainDismissDialogListener(main));
						dialog.show();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
