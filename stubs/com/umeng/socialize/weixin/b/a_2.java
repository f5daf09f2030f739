// Stand-in for the share SDK's WeChat callback activity (WXEntryActivity's base): hands the intent
// it is started with to the WeChat handler registered in SocialConfig, then closes.
package com.umeng.socialize.weixin.b;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.bean.SocialConfig;
import com.umeng.socialize.sso.SsoHandler;

public class a_2 extends Activity {

    /** The request code the WeChat handler is registered under. */
    public static final int REQUEST_CODE = 10086;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SsoHandler handler = SocialConfig.getConfig().getSsoHandler(REQUEST_CODE);
        if (handler != null) {
            handler.a(getIntent());
        }
        finish();
    }
}
