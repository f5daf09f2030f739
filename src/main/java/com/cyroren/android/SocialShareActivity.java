/*
 * Shows a three-button grid of share targets and sends each tap one of two ways. Sina and QZone
 * first go through SocialController.authorize, whose listener later calls shareTo. WeChat circle
 * goes straight to shareTo, which posts SHARE_CONTENT with an SnsPostResultListener. The activity
 * registers with MyApplication in onCreate and unregisters in onDestroy, so MyApplication.exit can
 * finish it. SnsShareFinishTask turns a server statusCode into a toast.
 */
package com.cyroren.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.SocialController;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.HttpClient;
import org.json.JSONException;

/** 
 * @ClassName: SocialShareActivity 
 * @Description: 分享到新浪微博、QQ空间、微信朋友圈，分享成功后通知服务器
 * 
 */
public class SocialShareActivity extends Activity {

	private TitleView titleView;
	private GridView gridView;

	Context context;
	HttpClient httpClient;

	private static final String SHARE_CONTENT = "推荐一个手机翻译应用：文字、语音、图片都能翻译";

	/**
	 * itemNames and itemIcons are parallel arrays, in the order of ShareItemClickListener's cases:
	 * 0 Sina, 1 QZone, 2 WeChat circle.
	 */
	private String[] itemNames = { "新浪微博", "QQ空间", "微信朋友圈" };

	/**
	 * onCreate indexes this with the same counter as itemNames, so it needs at least as many
	 * entries; the icon at index i belongs to grid position i.
	 */
	private int[] itemIcons = { R.drawable.umeng_socialize_sina_on, R.drawable.umeng_socialize_qzone_on,
			R.drawable.umeng_socialize_wxcircle };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_share);
		// Kept for toasts: the auth listeners reach it through shareOwner.activity.context, and
		// SnsShareFinishTask uses it from the outer instance.
		context = this;

		MyApplication app = (MyApplication) getApplication();
		httpClient = app.getHttpClient();
		app.addActivity(this);

		titleView = (TitleView) findViewById(R.id.title_social);
		titleView.setTitle("分享给好友");
		titleView.setLeftButton(R.drawable.ic_back_white, new SocialShareBackListener(this));

		gridView = (GridView) findViewById(R.id.gridview_button_social);
		ArrayList<HashMap<String, Object>> buttonData = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < itemNames.length; i++) {
			HashMap<String, Object> buttonItem = new HashMap<String, Object>();
			buttonItem.put("itemImage", itemIcons[i]);
			buttonItem.put("itemText", itemNames[i]);
			buttonData.add(buttonItem);
		}
		// SimpleAdapter binds by position in the two arrays: the value under "itemImage" goes into
		// R.id.itemImage_grid and "itemText" into R.id.itemText_grid for each row of buttonData.
		gridView.setAdapter(new SimpleAdapter(this, buttonData, R.layout.screen_grid_item,
				new String[] { "itemImage", "itemText" },
				new int[] { R.id.itemImage_grid, R.id.itemText_grid }));
		gridView.setOnItemClickListener(new ShareItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((MyApplication) getApplication()).removeActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	void shareTo(SHARE_MEDIA platform) {
		SocialController.share(this, platform, SHARE_CONTENT, new SnsPostResultListener(this, platform));
	}

	static class ShareItemClickListener implements AdapterView.OnItemClickListener {

		final SocialShareActivity activity;

		ShareItemClickListener(SocialShareActivity outerActivity) {
			activity = outerActivity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// ClickThrottle keeps one timestamp for the whole app, so a tap within 500 ms of any
			// accepted click elsewhere is dropped here too.
			if (ClickThrottle.isRapidClick())
				return;
			// Positions outside 0 to 2 match no case and do nothing.
			switch (position) {
			case 0: // 新浪微博：先授权
				SocialController.authorize(activity, SHARE_MEDIA.SINA, new SinaAuthListener(this));
				break;
			case 1: // QQ空间：先授权
				SocialController.authorize(activity, SHARE_MEDIA.QZONE, new QzoneAuthListener(this));
				break;
			case 2: // 微信朋友圈
				// This target has no authorization step, so the share starts at once.
				activity.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			}
		}
	}

	class SnsShareFinishTask extends JsonRequestTask {

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				try {
					// this.result is BaseTask's parsed JSON field; the Boolean parameter of the
					// same name only says whether the request succeeded.
					String statusCode = this.result.getJSONObject("result").getString("statusCode");
					if (statusCode.equals("200")) {
						ToastUtil.showToast(context, "分享成功", Toast.LENGTH_SHORT);
					} else if (statusCode.equals("502")) {
						ToastUtil.showToast(context, "用户已退出，退出后请重新登陆", Toast.LENGTH_SHORT);
					} else {
						ToastUtil.showToast(context, "服务器错误，请稍后重试", Toast.LENGTH_SHORT);
					}
				} catch (JSONException e) {
					// A missing result or statusCode key ends here without any toast.
					e.printStackTrace();
				}
			} else {
				ToastUtil.showToast(context, R.string.common_network_not_stable, Toast.LENGTH_SHORT);
			}
		}
	}
}
