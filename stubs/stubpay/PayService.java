// Stand-in for the payment service (its SDK and merchant key cannot be had): every charge is
// answered unpaid, and there is no way to make it pass. The answer is text of the form
// "status=unpaid;charge=<id>;memo=<text for the user>" (read by com.cyroren.android.codec.PayResult).
package stubpay;

public class PayService {

    public static final String STATUS_UNPAID = "unpaid";

    /** Answers the charge with the given id. Blocks like a payment would: call it off the UI thread. */
    public String pay(String chargeId) {
        return "status=" + STATUS_UNPAID + ";charge=" + chargeId + ";memo=支付未完成，本版本不能在线充值";
    }
}
