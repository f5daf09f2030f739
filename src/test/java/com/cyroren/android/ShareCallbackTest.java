/*
 * Checks that YXEntryActivity, started with any intent, finishes at once and passes the intent on
 * only when the handler registered under 10087 in SocialConfig is a YixinHandler. Handlers are set
 * on the shared SocialConfig object, so unregister clears that slot after each test. Whatever a
 * handler receives is appended to handed.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyroren.android.yxapi.YXEntryActivity;
import com.umeng.socialize.bean.SocialConfig;
import com.umeng.socialize.sso.SsoHandler;
import com.umeng.socialize.yixin.handler.YixinHandler;

import im.yixin.sdk.api.a;
import im.yixin.sdk.api.b;
import im.yixin.sdk.api.d;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The Yixin callback screen hands what it is started with to the SDK's handler. */
public class ShareCallbackTest extends AppTestBase {
	/**
	 * Keeps what each handler receives in arrival order, so a single toString comparison checks
	 * both the contents and the sequence.
	 */
	final List<Object> handed = new ArrayList<Object>();

	@After
	public void unregister() {
		SocialConfig.getConfig().setSsoHandler(10087, null);
	}

	@Test
	public void yixinCallbackHandsRequestsAndResponsesOnOnlyToYixinHandler() {
		Intent request = new Intent().putExtra("text", "分享内容");
		Intent response = new Intent().putExtra(d.EXTRA_RESPONSE_CODE, -2);
		SocialConfig.getConfig().setSsoHandler(10087, new SsoHandler() {
			@Override
			public void a(Intent data) {
				handed.add(data);
			}
		});
		// A plain SsoHandler in the slot receives nothing, even though the activity still
		// finishes.
		assertTrue(Robolectric.buildActivity(YXEntryActivity.class, request).setup().get().isFinishing());
		assertTrue(handed.isEmpty());

		SocialConfig.getConfig().setSsoHandler(10087, new YixinHandler(new YixinHandler.EventHandler() {
			@Override
			public void a(a req) {
				handed.add(req.extras.getString("text"));
			}

			@Override
			public void a(b resp) {
				handed.add(resp.code);
			}
		}));
		assertTrue(Robolectric.buildActivity(YXEntryActivity.class, request).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(YXEntryActivity.class, response).setup().get().isFinishing());
		// The request's text extra reaches the request callback and the response's code extra
		// reaches the response callback. The order inside the expected string also fixes that the
		// request was handled first.
		assertEquals("[分享内容, -2]", handed.toString());
	}
}
