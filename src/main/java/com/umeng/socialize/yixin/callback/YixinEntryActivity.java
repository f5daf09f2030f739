/*
 * Forwards each callback from the Yixin SDK to the registered Yixin share handler, then closes the
 * activity. Both callback overrides look up the handler again through resolveHandler and pass
 * their argument to its event handler when one is found.
 */
package com.umeng.socialize.yixin.callback;

import android.util.Log;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SocialConfig;
import com.umeng.socialize.sso.SsoHandler;
import com.umeng.socialize.yixin.handler.YixinHandler;

import im.yixin.sdk.api.a;
import im.yixin.sdk.api.b;
import im.yixin.sdk.api.c;
import im.yixin.sdk.api.d;

public abstract class YixinEntryActivity extends c {

    protected YixinHandler handler;

    @Override
    public void a(a req) {
        handler = resolveHandler();
        if (handler != null) {
            handler.getEventHandler().a(req);
        }
        // Runs even when no handler was found, so the activity closes on every callback.
        finish();
    }

    @Override
    public void a(b resp) {
        Log.d("", "#### 易信 onResp");
        // 易信终端的响应回调
        handler = resolveHandler();
        if (handler != null) {
            handler.getEventHandler().a(resp);
        }
        finish();
    }

    @Override
    protected d a() {
        Log.d("", "#### get 易信 API");
        return YixinHandler.getApi();
    }

    protected YixinHandler resolveHandler() {
        // Request codes of the Yixin circle and Yixin friend handlers
        int id = SocialConfig.getSelectedPlatform() == SharePlatform.YIXIN_CIRCLE ? 10090 : 10087;
        SsoHandler ssoHandler = SocialConfig.getConfig().getSsoHandler(id);
        // A missing registration or a handler of another type fails this test, so callers receive
        // null and skip forwarding.
        if (ssoHandler instanceof YixinHandler) {
            return (YixinHandler) ssoHandler;
        }
        return null;
    }
}
