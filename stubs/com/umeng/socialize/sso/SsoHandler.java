// Stand-in for the share SDK's sign-in handler of one platform, kept by SocialConfig under its
// request code; the platform's callback activity hands its intent to it.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class SsoHandler {

    /** A callback from the platform arrived. */
    public void a(Intent data) {
    }
}
