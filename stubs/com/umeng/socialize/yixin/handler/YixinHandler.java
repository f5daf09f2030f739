// Stand-in for the share SDK's Yixin handler: holds the event handler that YixinEntryActivity hands
// Yixin's requests and responses to, and the Yixin API.
package com.umeng.socialize.yixin.handler;

import com.umeng.socialize.sso.SsoHandler;

import im.yixin.sdk.api.a;
import im.yixin.sdk.api.b;
import im.yixin.sdk.api.d;

public class YixinHandler extends SsoHandler {

    /** Receives what the Yixin callback activity hands on. */
    public interface EventHandler {
        void a(a req);

        void a(b resp);
    }

    private static final d api = new d();

    private final EventHandler eventHandler;

    public YixinHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public static d getApi() {
        return api;
    }
}
