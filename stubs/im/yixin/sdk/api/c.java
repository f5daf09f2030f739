// Stand-in for the Yixin SDK's callback activity base: the intent it is started with goes through the
// API a() to a(a) (a request) or a(b) (a response).
package im.yixin.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public abstract class c extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d api = a();
        if (api == null || !api.a(getIntent(), this)) {
            finish();
        }
    }

    public abstract void a(a req);

    public abstract void a(b resp);

    protected abstract d a();
}
