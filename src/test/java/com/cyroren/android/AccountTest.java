/*
 * Drives the account screens against the test server as a signed-in user: it checks the loaded
 * profile, edits name and mobile, changes the password, then logs out from the main screen. Each
 * change is confirmed both by the screen finishing and by asking the server directly. The edit and
 * password steps first make one rejected attempt, so their error toasts are checked too.
 */
package com.cyroren.android;

import static com.cyroren.android.SignInTest.ctx;
import static com.cyroren.android.SignInTest.loginCode;
import static com.cyroren.android.SignInTest.loginReply;
import static com.cyroren.android.SignInTest.realUser;
import static com.cyroren.android.SignInTest.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.cyroren.android.util.UserPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** My account shows the server's profile; edit profile, change password, log out. */
public class AccountTest extends AppTestBase {

	@Test
	public void accountShowsProfileEditsItChangesPasswordAndLogsOut() throws Exception {
		// unique makes the address new on every run against the shared server.
		String email = unique("acc") + "@test.example";
		realUser(email, "oldpass1", true);
		JSONObject r = loginReply(email, "oldpass1");
		String uuid = r.getString("uuid");
		// Stores the login reply the way the app does, so the screens open already signed in.
		UserPrefs.setUuid(ctx(), uuid);
		UserPrefs.setIdUser(ctx(), r.getString("id_user"));
		UserPrefs.setUsr(ctx(), email);
		UserPrefs.setLogin(ctx(), true);

		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		// The profile loads in the background, so the test waits for the email to appear.
		waitFor(() -> email.equals(account.emailView.getText().toString()));
		assertEquals("老王", account.loginIdView.getText().toString());
		assertEquals("13800000000", account.mobileView.getText().toString());

		click(account.findViewById(R.id.right_btn));
		ModifyProfileActivity profile = next(account, ModifyProfileActivity.class);
		assertEquals(email, profile.mailView.getText().toString());
		profile.nameInput.setText("小李");
		// Five digits fail StringUtil's 11-digit mobile pattern; the value set below passes it.
		profile.mobileInput.setText("12345");
		click(profile.findViewById(R.id.button_modifyprofile_modifyprofile));
		waitForToast("请输入正确的手机号");
		profile.mobileInput.setText("13900000000");
		click(profile.findViewById(R.id.button_modifyprofile_modifyprofile));
		waitFor(profile::isFinishing);
		JSONObject user = userInfo(uuid).getJSONObject("user");
		assertEquals("小李", user.getString("login_id"));
		assertEquals("13900000000", user.getString("mobile"));

		MyAccountActivity again = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		click(again.findViewById(R.id.modifypwd_account));
		ModifyPasswordActivity pwd = next(again, ModifyPasswordActivity.class);
		pwd.oldPasswordInput.setText("wrongpw1");
		pwd.newPasswordInput.setText("newpass1");
		pwd.confirmPasswordInput.setText("newpass1");
		click(pwd.findViewById(R.id.button_modify_modifypwd));
		waitForToast("原密码错误，请输入正确密码");
		// Only the old password changes; the new and confirm fields keep "newpass1".
		pwd.oldPasswordInput.setText("oldpass1");
		click(pwd.findViewById(R.id.button_modify_modifypwd));
		waitFor(pwd::isFinishing);
		// After the change the server answers 506 for the old password and 200 for the new one.
		assertEquals("506", loginCode(email, "oldpass1"));
		assertEquals("200", loginCode(email, "newpass1"));

		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
		click(main.findViewById(R.id.profile_setting));
		// The account screen is opened for a result so that its logout result can be handed back
		// to main below.
		IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
		MyAccountActivity last = Robolectric.buildActivity(MyAccountActivity.class, req.intent).setup().get();
		click(last.findViewById(R.id.logout_account));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		waitFor(last::isFinishing);
		assertFalse(UserPrefs.isLogin(ctx()));
		// After logout the server answers 502 for the old uuid.
		assertEquals("502", userInfo(uuid).getJSONObject("result").getString("statusCode"));
		shadowOf(main).receiveResult(req.intent, shadowOf(last).getResultCode(), shadowOf(last).getResultIntent());
		// Handling the result makes main start itself again; the new instance shows the login
		// prompt in tab 0, with tab 3 still visible.
		next(main, MainActivity.class);
		assertTrue(MainActivity.fragments[0] instanceof LoginAlertFragment);
		assertFalse(MainActivity.fragments[3].isHidden());
	}
}
