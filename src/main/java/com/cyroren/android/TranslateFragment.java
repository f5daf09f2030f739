/*
 * Translate tab: builds a grid of four service entries, a balance label, a charge link, a text
 * input with a character counter, a clear link, and a translate button that starts hidden. The
 * host activity must implement IndexCallback, which onAttach enforces. Each time the fragment is
 * shown, onHiddenChanged posts the stored uuid through BalanceTask. BalanceTask writes the coin
 * balance into balanceText, and for test logins whose reply message is "A" it opens LoginActivity.
 * The input watcher, the clear link and the submit button use listener classes given this
 * fragment; a successful TranslateSendActivity result clears the input and hides the button again.
 */
package com.cyroren.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateFragment extends Fragment {

	private View rootView;
	FragmentActivity hostActivity;
	private HttpClient httpClient;
	private IndexCallback listener;
	private TitleView titleView;
	private GridView gridView;
	private TextView balanceText;
	private TextView chargeText;
	/**
	 * Static prefix that BalanceTask puts before the balance number, followed by the coin suffix.
	 */
	private static String balanceLabel = "余额：";
	EditText inputText;
	private TextView clearText;
	String textPath = "";
	TextView counterText;
	private Button translateButton;

	/**
	 * labels and icons are parallel arrays: entry i of each forms grid item i, and that position
	 * is what the switch in ServiceItemClickListener acts on.
	 */
	private String[] labels = new String[] { "语音翻译", "图片翻译", "长文翻译", "帮助" };

	private int[] icons = new int[] { R.drawable.ic_trans_sound,
			R.drawable.ic_trans_pic, R.drawable.ic_trans_long,
			R.drawable.ic_txt_help };

	/**
	 * The index is kept in the arguments bundle so it survives fragment recreation; getIndex
	 * returns 0 when the argument is absent.
	 */
	public static TranslateFragment newInstance(int index) {
		TranslateFragment f = new TranslateFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		f.setArguments(args);
		return f;
	}

	public int getIndex() {
		return getArguments().getInt("index", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_translate, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up here rather than in onCreateView, through getView(), once the host
		// activity exists.
		this.rootView = getView();
		this.hostActivity = getActivity();
		this.httpClient = ((MyApplication) this.hostActivity.getApplication())
				.getHttpClient();
		this.titleView = (TitleView) this.rootView
				.findViewById(R.id.title_translate);
		this.titleView.setTitle(R.string.title_translate);

		this.gridView = (GridView) this.rootView
				.findViewById(R.id.gridview_button_trans);
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// The bound 4 must match the length of both arrays; adding a service means changing both
		// arrays, this bound and the click switch.
		for (int i = 0; i < 4; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", this.icons[i]);
			map.put("itemText", this.labels[i]);
			list.add(map);
		}
		// The adapter binds map key "itemImage" to itemImage_grid and "itemText" to itemText_grid
		// by matching array positions.
		SimpleAdapter saImageItems = new SimpleAdapter(this.hostActivity, list,
				R.layout.screen_grid_item, new String[] { "itemImage",
						"itemText" },
				new int[] { R.id.itemImage_grid, R.id.itemText_grid });
		this.gridView.setAdapter(saImageItems);
		this.gridView.setOnItemClickListener(new ServiceItemClickListener());

		this.balanceText = (TextView) this.rootView
				.findViewById(R.id.TextView_current_trans);

		this.chargeText = (TextView) this.rootView
				.findViewById(R.id.TextView_charge_trans);
		// For test logins the charge link shows a register-for-bonus prompt; other users keep the
		// layout's text.
		if (UserPrefs.isTestLogin(this.hostActivity)) {
			this.chargeText.setText("注册送金币");
		}
		this.chargeText.setOnClickListener(new ChargeClickListener(this));

		this.inputText = (EditText) this.rootView
				.findViewById(R.id.editTextInput_inputPanel_trans);
		this.inputText.setText("");
		this.counterText = (TextView) this.rootView
				.findViewById(R.id.TextView_text_counter);
		// The counter starts at 0 because the input was emptied on the line above.
		this.counterText.setText("字符统计："
				+ this.inputText.getText().toString().length());
		this.inputText.addTextChangedListener(new TranslateTextWatcher(this));

		this.clearText = (TextView) this.rootView
				.findViewById(R.id.TextView_clear_trans);
		this.clearText.setOnClickListener(new ClearTextClickListener(this));

		this.translateButton = (Button) this.rootView
				.findViewById(R.id.buttonT_buttonPanel_inputPanel_trans);
		// GONE keeps the button out of the layout until setTranslateButtonVisible(true) is called.
		this.translateButton.setVisibility(Button.GONE);
		this.translateButton.setOnClickListener(new TranslateSubmitClickListener(
				this));

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// 参数为false时查询金币余额
		if (!hidden) {
			if (!NetworkUtil
					.isNetworkAvailable(this.hostActivity
							.getApplicationContext())) {
				ToastUtil.showToast(
						this.hostActivity.getApplicationContext(),
						R.string.common_network_not_connected,
						Toast.LENGTH_SHORT);
			} else {
				List<NameValuePair> parameters = new ArrayList<NameValuePair>();
				// The only parameter is the uuid saved in UserPrefs, which identifies the user to
				// the server.
				parameters.add(new BasicNameValuePair("uuid", UserPrefs
						.getUuid(this.hostActivity)));
				new BalanceTask().execute(this.httpClient,
						"http://203.0.113.10:8080/TransServer/getBean.json", parameters);
			}
		}

	}

	class ServiceItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Positions follow the labels array: 0 voice, 1 picture, 2 long text, 3 help. Cases 2
			// and 3 open the same web view activity with different title and url extras and
			// without SINGLE_TOP.
			switch (position) {
			case 0: // 语音翻译
				Intent voiceIntent = new Intent(hostActivity,
						AudioRecorderActivity.class);
				voiceIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				hostActivity.startActivity(voiceIntent);
				break;
			case 1: // 图片翻译
				Intent pictureIntent = new Intent(hostActivity,
						AlbumGridActivity.class);
				pictureIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				hostActivity.startActivity(pictureIntent);
				break;
			case 2: // 长文翻译
				Intent longTextIntent = new Intent(hostActivity,
						SimpleWebviewActivity.class);
				longTextIntent.putExtra("title", "长文翻译");
				longTextIntent.putExtra("url", "http://203.0.113.10:8080/TransServer/longText.jsp");
				hostActivity.startActivity(longTextIntent);
				break;
			case 3: // 帮助
				Intent helpIntent = new Intent(hostActivity,
						SimpleWebviewActivity.class);
				helpIntent.putExtra("title", "帮助");
				helpIntent.putExtra("url", "http://203.0.113.10:8080/TransServer/helpTrans.jsp");
				hostActivity.startActivity(helpIntent);
				break;
			}
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement IndexCallback fails at attach time, with the activity
			// named in the message.
			this.listener = (IndexCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement IndexCallback");
		}
	}

	private class BalanceTask extends JsonRequestTask {

		@Override
		protected void onPostExecute(Boolean result) {
			handleResult(result);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			handleProgress(values);
		}

		protected void handleProgress(Integer... values) {
			super.onProgressUpdate(values);
		}

		protected void handleResult(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				try {
					// The status and message are read from the nested "result" object, while the
					// balance comes from the top-level "Bean" key.
					JSONObject resultJO = this.result.getJSONObject("result");
					String statusCode = resultJO.getString("statusCode");
					if (statusCode.equals("200")) {
						TranslateFragment.this.balanceText
								.setText(TranslateFragment.balanceLabel
										+ this.result.getString("Bean") + "金币");
						if (UserPrefs
								.isTestLogin(TranslateFragment.this.hostActivity)) {
							// When a test login gets message "A", the host activity starts
							// LoginActivity with request code 0 and extra "fragment" = 1, so the
							// result goes to the activity's onActivityResult, not to this
							// fragment's.
							if (resultJO.getString("message").equals("A")) {
								// 测试用户且消息为A时打开登陆界面
								Intent intent = new Intent(
										TranslateFragment.this.hostActivity,
										LoginActivity.class);
								intent.putExtra("fragment", 1);
								TranslateFragment.this.hostActivity
										.startActivityForResult(intent, 0);
							}
						}
					} else if (statusCode.equals("501")) {

					} else if (statusCode.equals("502")) {

					} else if (statusCode.equals("503")) {

					}
				} catch (final JSONException e) {
					e.printStackTrace();
				}
			} else {
				// This toast is shown only when the request failed, not when the server returned
				// an error code.
				ToastUtil.showToast(
						TranslateFragment.this.hostActivity
								.getApplicationContext(),
						R.string.common_network_not_stable,
						Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
	 */
	void setTranslateButtonVisible(boolean visible) {
		if (visible) {
			this.translateButton.setVisibility(Button.VISIBLE);
		} else {
			this.translateButton.setVisibility(Button.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case TranslateSendActivity.REQUEST_CODE:
			// Only a TranslateSendActivity result with its RESULT_CODE clears the input and hides
			// the button; other results leave both as they are.
			if (resultCode == TranslateSendActivity.RESULT_CODE) {
				this.inputText.setText("");
				setTranslateButtonVisible(false);
			}
			break;
		}
	}
}
