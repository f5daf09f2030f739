/*
 * Handles the callbacks of the Sina authorization that SocialShareActivity.ShareItemClickListener
 * starts through SocialController.authorize. The Bundle overload goes on to share to Sina through
 * the owner's activity. The two-argument overload whose first parameter is named error, and b,
 * each only show a short toast on that activity's context. The overload taking only the platform
 * does nothing.
 */
package com.cyroren.android;

import android.os.Bundle;
import android.widget.Toast;

import com.cyroren.android.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * The listener for OAuth authorization before sharing to Sina.
 */
class SinaAuthListener implements SocializeListeners.UMAuthListener {
    final SocialShareActivity.ShareItemClickListener shareOwner;

    SinaAuthListener(SocialShareActivity.ShareItemClickListener owner) {
        this.shareOwner = owner;
    }

    @Override
    public void a(SHARE_MEDIA platform) {
    }

    @Override
    public void a(com.umeng.socialize.a.a_2 error, SHARE_MEDIA platform) {
        ToastUtil.showToast(shareOwner.activity.context,
                "\u6388\u6743\u9519\u8bef", Toast.LENGTH_SHORT);
    }

    @Override
    public void a(Bundle values, SHARE_MEDIA platform) {
        shareOwner.activity.shareTo(SHARE_MEDIA.SINA);
    }

    @Override
    public void b(SHARE_MEDIA platform) {
        ToastUtil.showToast(shareOwner.activity.context,
                "\u6388\u6743\u53d6\u6d88", Toast.LENGTH_SHORT);
    }
}
