/*
 * Receives the outcome of a social share. The no-argument callback does nothing. The result
 * callback treats status 200 as success: it maps the platform given at construction to a sns_type
 * code and posts it, with the user's uuid, through SnsShareFinishTask. Any other status shows a
 * toast that includes the numeric code.
 */
package com.cyroren.android;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SnsPostResultListener implements SocializeListeners.SnsPostListener {

	final SocialShareActivity activity;
	private final SHARE_MEDIA platform;

	SnsPostResultListener(SocialShareActivity outerActivity,
			final SHARE_MEDIA platform) {
		this.activity = outerActivity;
		this.platform = platform;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(SHARE_MEDIA platform, int stCode,
			com.umeng.socialize.bean.m entity) {
		if (stCode == 200) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String snsType = "";
			// The platform stored at construction chooses the code, not the callback's own
			// platform argument. Any platform other than these three sends an empty sns_type.
			if (SnsPostResultListener.this.platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
				snsType = "WXCIR";
			} else if (SnsPostResultListener.this.platform == SHARE_MEDIA.QZONE) {
				snsType = "QQZONE";
			} else if (SnsPostResultListener.this.platform == SHARE_MEDIA.SINA) {
				snsType = "SINA";
			}
			params.add(new BasicNameValuePair("uuid", UserPrefs
					.getUuid(activity.context)));
			params.add(new BasicNameValuePair("sns_type", snsType));
			activity.new SnsShareFinishTask().execute(activity.httpClient,
					"http://203.0.113.10:8080/AppServer2/snsShareFinish.json", params);
		} else {
			ToastUtil.showToast(activity.context,
					"分享失败：" + stCode, Toast.LENGTH_SHORT);
		}
	}

}
