// Stand-in for the share SDK's sign-in and share service. No platform can be reached here, so an
// authorisation always succeeds and a share always completes with status 200; the listeners are
// called back at once on the calling thread.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.m;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class SocialController {

    public static void authorize(Context context, SHARE_MEDIA platform,
            SocializeListeners.UMAuthListener listener) {
        listener.a(platform);
        listener.a(new Bundle(), platform);
    }

    public static void share(Context context, SHARE_MEDIA platform, String content,
            SocializeListeners.SnsPostListener listener) {
        listener.a();
        listener.a(platform, 200, new m());
    }
}
