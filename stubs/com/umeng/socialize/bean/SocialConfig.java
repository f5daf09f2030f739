// Stand-in for the share SDK's configuration: the sign-in handlers by request code and the platform
// selected for the running share (nothing here shares to Yixin, so none is selected).
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.SsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocialConfig {

    private static final SocialConfig config = new SocialConfig();

    private static SharePlatform selectedPlatform;

    private final Map<Integer, SsoHandler> ssoHandlers = new HashMap<Integer, SsoHandler>();

    public static SocialConfig getConfig() {
        return config;
    }

    public static SharePlatform getSelectedPlatform() {
        return selectedPlatform;
    }

    public synchronized SsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }

    /** Registers a platform's handler, which then receives that platform's callbacks. */
    public synchronized void setSsoHandler(int requestCode, SsoHandler handler) {
        ssoHandlers.put(requestCode, handler);
    }
}
