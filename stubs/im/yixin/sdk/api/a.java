// Stand-in for the Yixin SDK's request: a message the Yixin app sends to this app (the extras of the
// callback intent).
package im.yixin.sdk.api;

import android.os.Bundle;

public class a {

    public final Bundle extras;

    public a(Bundle extras) {
        this.extras = extras;
    }
}
