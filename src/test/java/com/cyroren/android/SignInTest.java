/*
 * Drives the sign-in screens (trial account, register, login and password reset) through
 * Robolectric against the shared test server. Each test checks the toast shown for refused input,
 * and what ends up in UserPrefs, SettingUtil and on the server. The static helpers at the bottom
 * act on the server directly. encrypted packs key/value pairs into JSON and encrypts it with
 * CryptoUtil.encryptWithDateKey. realUser registers an account and can activate it through the
 * mailed link, and loginCode reads the statusCode the server gives for a login.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.cyroren.android.util.CryptoUtil;
import com.cyroren.android.util.SettingUtil;
import com.cyroren.android.util.UserPrefs;

import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Trial account, register, log in, reset password. */
public class SignInTest extends AppTestBase {

	/**
	 * The Robolectric application, used as the context for every UserPrefs and SettingUtil read
	 * here.
	 */
	static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void trialAccountNeedsNameThenLogsInAndOpensMain() throws Exception {
		TestRegisterActivity trial = Robolectric.buildActivity(TestRegisterActivity.class).setup().get();
		click(trial.findViewById(R.id.button_tregister_pass));
		// Pass starts LoginActivity for a result rather than with a plain start, and the request
		// code must equal LoginActivity.REQUEST_LOGIN.
		IntentForResult login = shadowOf(trial).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(LoginActivity.REQUEST_LOGIN, login.requestCode);

		// With the name field empty, login is refused with a toast and no login state is stored.
		click(trial.findViewById(R.id.button_tregister_login));
		waitForToast("请输入用户名");
		assertFalse(UserPrefs.isLogin(ctx()));

		String name = unique("小明");
		trial.idInput.setText(name);
		click(trial.findViewById(R.id.button_tregister_login));
		// After a valid name the screen finishes on its own. The session is then marked both
		// logged in and trial, and the server's record for the stored uuid has the typed name as
		// login_id.
		waitFor(trial::isFinishing);
		assertTrue(UserPrefs.isLogin(ctx()) && UserPrefs.isTestLogin(ctx()));
		assertEquals(name, userInfo(UserPrefs.getUuid(ctx())).getJSONObject("user").getString("login_id"));
		next(trial, MainActivity.class);

		// A register screen opened afterwards fills its name field with the trial name.
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		assertEquals(name, register.nameEdit.getText().toString());
	}

	@Test
	public void registerChecksInputThenSendsEncryptedPasswordAndKeepsEmail() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login.findViewById(R.id.button_register_login));
		RegisterActivity reg = next(login, RegisterActivity.class);
		String email = unique("reg") + "@test.example";
		// The rules are checked one at a time, and each attempt breaks only one of them: email
		// format, then password length (12345 has 5 characters, under the 6 required), then a
		// confirmation that differs.
		fill(reg, "no-mail", "secret1", "secret1");
		click(reg.findViewById(R.id.button_register_register));
		waitForToast("请输入有效邮箱地址");
		fill(reg, email, "12345", "12345");
		click(reg.findViewById(R.id.button_register_register));
		waitForToast("密码应由6~20位字母或数字组成");
		fill(reg, email, "secret1", "secret2");
		click(reg.findViewById(R.id.button_register_register));
		waitForToast("两次输入的密码不匹配");
		// None of the refused attempts stored the email.
		assertEquals("", SettingUtil.getEmail(ctx()));

		fill(reg, email, "secret1", "secret1");
		click(reg.findViewById(R.id.button_register_register));
		waitFor(reg::isFinishing);
		// A successful registration stores the email locally. The server answers 505 to a login
		// until the mailed activation link has been opened, and 200 after that.
		assertEquals(email, SettingUtil.getEmail(ctx()));
		assertEquals("505", loginCode(email, "secret1"));
		activate(email);
		assertEquals("200", loginCode(email, "secret1"));

		// The reset screen fills its email field with the stored email.
		ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
		assertEquals(email, reset.emailEdit.getText().toString());
	}

	@Test
	public void loginChecksInputRefusesWrongPasswordThenSavesTranslatorAndReturnsToTab() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(R.id.tab_indicator3));
		click(main.findViewById(R.id.button_login_setting));
		// The settings tab's login button starts LoginActivity for a result. The test builds that
		// activity from the same intent so that its result can be handed back to main.
		IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, req.intent).setup().get();

		login.idEditText.setText(TRANSLATOR);
		click(login.findViewById(R.id.button_login_login));
		// An email without a password is refused before any password check.
		waitForToast("请输入邮箱和密码");
		login.passwordEditText.setText("wrong-pw");
		click(login.findViewById(R.id.button_login_login));
		waitForToast("密码错误，请重新输入");
		assertFalse(UserPrefs.isLogin(ctx()));

		login.passwordEditText.setText(TRANSLATOR_PASSWORD);
		click(login.findViewById(R.id.button_login_login));
		waitFor(login::isFinishing);
		assertTrue(UserPrefs.isLogin(ctx()) && !UserPrefs.isTestLogin(ctx()));
		// A real login with the translator account also turns on semi-simultaneous mode.
		assertTrue(UserPrefs.isSemiSimultaneousMode(ctx()));
		assertEquals(TRANSLATOR, UserPrefs.getUsr(ctx()));
		assertEquals(TRANSLATOR, userInfo(UserPrefs.getUuid(ctx())).getJSONObject("user").getString("email"));

		// Handing the login result back makes main start MainActivity again. After that, fragment
		// 0 is a ServiceTranslateFragment, tab 3 is shown and tab 0 is hidden.
		shadowOf(main).receiveResult(req.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		next(main, MainActivity.class);
		assertTrue(MainActivity.fragments[0] instanceof ServiceTranslateFragment);
		assertFalse(MainActivity.fragments[3].isHidden());
		assertTrue(MainActivity.fragments[0].isHidden());
	}

	@Test
	public void resetPasswordRefusesUnknownEmailThenMailsWorkingPassword() throws Exception {
		String email = unique("rst") + "@test.example";
		// An activated account is made directly on the server, so the reset has an existing user
		// to find.
		realUser(email, "oldpass1", true);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login.findViewById(R.id.button_pwdreset_login));
		ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
		click(reset.findViewById(R.id.button_reset_resetpwd));
		waitForToast("请输入注册邮箱");
		reset.emailEdit.setText("nobody@test.example");
		click(reset.findViewById(R.id.button_reset_resetpwd));
		waitForToast("用户名不存在");
		// An unknown email keeps the reset screen open.
		assertFalse(reset.isFinishing());

		reset.emailEdit.setText(email);
		click(reset.findViewById(R.id.button_reset_resetpwd));
		waitFor(reset::isFinishing);
		// The new password is read from the latest mail to that address. After the reset the old
		// password gets 506 and the mailed one gets 200.
		Matcher m = Pattern.compile("新密码是：(\\S+)").matcher(last(server.mails(email)));
		assertTrue(m.find());
		assertEquals("506", loginCode(email, "oldpass1"));
		assertEquals("200", loginCode(email, m.group(1)));
	}

	@Test
	public void refusalsShowTheirToastsAndPlainLoginClearsTranslatorFlag() throws Exception {
		// Two accounts are made: an activated one for the duplicate-registration check and one
		// never activated for the login-before-activation check.
		String email = unique("dup") + "@test.example", idle = unique("idle") + "@test.example";
		realUser(email, "secret1", true);
		realUser(idle, "secret1", false);
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		fill(reg, email, "secret1", "secret1");
		click(reg.findViewById(R.id.button_register_register));
		waitForToast("此邮箱已被注册");
		assertFalse(reg.isFinishing());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.idEditText.setText(idle);
		login.passwordEditText.setText("secret1");
		click(login.findViewById(R.id.button_login_login));
		waitForToast("用户没有被激活，请进入邮箱激活");
		// With the Suser flag set beforehand, a login with an ordinary account still leaves
		// semi-simultaneous mode off.
		UserPrefs.setSuser(ctx(), true);
		login.idEditText.setText(email);
		click(login.findViewById(R.id.button_login_login));
		waitFor(login::isFinishing);
		assertFalse(UserPrefs.isSemiSimultaneousMode(ctx()));
		// A fresh login screen fills its id field with the email of the last successful login.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(email, again.idEditText.getText().toString());
	}

	/**
	 * Sets all three register fields every time, so each attempt starts from known input.
	 */
	private static void fill(RegisterActivity reg, String email, String pwd, String confirm) {
		reg.emailEdit.setText(email);
		reg.pwdEdit.setText(pwd);
		reg.pwdConfirmEdit.setText(confirm);
	}

	/**
	 * Returns the most recent mail and fails the test if none was sent.
	 */
	static String last(List<String> mails) {
		assertFalse(mails.isEmpty());
		return mails.get(mails.size() - 1);
	}

	/**
	 * Opens the first http link in the latest mail. Opening it is what turns the 505 login answer
	 * into 200 in the register test.
	 */
	static void activate(String email) throws Exception {
		Matcher m = Pattern.compile("http\\S+").matcher(last(server.mails(email)));
		assertTrue(m.find());
		new URL(m.group()).openStream().close();
	}

	/**
	 * Reads the arguments as key, value, key, value. For example ("email", e, "password", p)
	 * becomes one JSON object with both keys, which is then encrypted. With an odd count,
	 * keyValues[i + 1] runs past the end of the array and throws ArrayIndexOutOfBoundsException.
	 */
	static String encrypted(String... keyValues) throws Exception {
		JSONObject j = new JSONObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			j.put(keyValues[i], keyValues[i + 1]);
		}
		return CryptoUtil.encryptWithDateKey(j.toString());
	}

	/** An account made straight on the server. */
	static void realUser(String email, String password, boolean activated) throws Exception {
		// login_id and mobile are fixed; only the email and the password vary, and the password is
		// sent only inside the encrypted JSON.
		post("regRealUser.json", "email", email, "login_id", "老王", "mobile", "13800000000",
				"encryped_password", encrypted("email", email, "password", password));
		if (activated) {
			activate(email);
		}
	}

	static JSONObject loginReply(String email, String password) throws Exception {
		// Logs in through login.json with device id d2 and returns the whole reply.
		return post("login.json", "email", email, "device_id", "d2",
				"encryped_password", encrypted("email", email, "password", password));
	}

	static String loginCode(String email, String password) throws Exception {
		// Returns only result.statusCode, for example 200 for a working login or 505 for an
		// account not yet activated.
		return loginReply(email, password).getJSONObject("result").getString("statusCode");
	}

	static JSONObject userInfo(String uuid) throws Exception {
		return post("getUserInfo.json", "uuid", uuid);
	}
}
