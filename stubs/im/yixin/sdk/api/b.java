// Stand-in for the Yixin SDK's response: the Yixin app's answer to this app's request (its code).
package im.yixin.sdk.api;

public class b {

    public final int code;

    public b(int code) {
        this.code = code;
    }
}
