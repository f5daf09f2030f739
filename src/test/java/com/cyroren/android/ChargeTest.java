/*
 * Checks the charge entry: a trial account is sent to registration, an ended session gets the
 * logout toast, and a fresh login reaches the unpaid-payment toast.
 */
package com.cyroren.android;

import android.app.Application;
import android.view.View;

import com.cyroren.android.util.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A trial account is sent to register; a charge gets an id from the server, the payment answers unpaid. */
public class ChargeTest extends AppTestBase {

	@Test
	public void trialIsSentToRegisterAndChargeEndsUnpaid() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String gone = loginTrial();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View charge = MainActivity.fragments[0].getView().findViewById(R.id.TextView_charge_trans);
		click(charge);
		next(main, RegisterActivity.class);

		// Clearing only the trial flag lets the same session through to the charge screen.
		UserPrefs.setTestLogin(app, false);
		click(charge);
		ChargePhaseOneActivity screen = next(main, ChargePhaseOneActivity.class);
		View pay = screen.findViewById(R.id.charge_btn_charge_one);
		// Logging out on the server leaves the app holding an ended session.
		post("logout.json", "uuid", gone);
		click(pay);
		waitForToast("用户已退出，退出后请重新登陆");
		loginTrial();
		click(pay);
		waitForToast("支付未完成，本版本不能在线充值");
	}
}
