/*
 * Auth listener for Qzone sharing that reaches the share activity through the share item listener
 * it was built with. The overload of a taking a Bundle makes that activity share to QZONE; the
 * overload taking an error object and b show toasts; a taking only the platform does nothing.
 */
package com.cyroren.android;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import com.cyroren.android.util.ToastUtil;

class QzoneAuthListener implements SocializeListeners.UMAuthListener {

	final SocialShareActivity.ShareItemClickListener shareListener;

	QzoneAuthListener(SocialShareActivity.ShareItemClickListener outerShareListener) {
		shareListener = outerShareListener;
	}

	@Override
	public void a(SHARE_MEDIA platform) {

	}

	@Override
	public void a(com.umeng.socialize.a.a_2 error, SHARE_MEDIA platform) {
		// The toast uses the share activity's context field.
		ToastUtil.showToast(shareListener.activity.context, "授权错误", Toast.LENGTH_SHORT);

	}

	@Override
	public void a(Bundle values, SHARE_MEDIA platform) {
		shareListener.activity.shareTo(SHARE_MEDIA.QZONE);
	}

	@Override
	public void b(SHARE_MEDIA platform) {
		ToastUtil.showToast(shareListener.activity.context, "授权取消", Toast.LENGTH_SHORT);
	}

}
