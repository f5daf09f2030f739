/*
 * Checks that buildParams gives an empty map before any user ids are set, then one userIds entry
 * joining the ids with commas, in order.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.api.client.request.UserBatchRequest;

import java.util.Collections;

import org.junit.Test;

/** The batch user request's GET parameters. */
public class UserBatchRequestTest {

	@Test
	public void userIdsAreJoinedWithCommasAndLeftOutWhenNoneAreSet() {
		UserBatchRequest r = new UserBatchRequest();
		assertTrue(r.buildParams().isEmpty());
		// 123456789012 is beyond int range, so the expected text also checks that long ids keep
		// every digit.
		r.setUserIds(new Long[] { 10001L, 7L, 123456789012L });
		assertEquals(Collections.singletonMap("userIds", "10001,7,123456789012"), r.buildParams());
	}
}
