// Stand-in for the Yixin SDK's API: turns a callback intent into a response when it carries a
// response code, else into a request, and hands it to the callback activity.
package im.yixin.sdk.api;

import android.content.Intent;

public class d {

    /** The intent extra holding a response's code. */
    public static final String EXTRA_RESPONSE_CODE = "yixin_response_code";

    public boolean a(Intent intent, c callback) {
        if (intent == null) {
            return false;
        }
        if (intent.hasExtra(EXTRA_RESPONSE_CODE)) {
            callback.a(new b(intent.getIntExtra(EXTRA_RESPONSE_CODE, 0)));
        } else {
            callback.a(new a(intent.getExtras()));
        }
        return true;
    }
}
